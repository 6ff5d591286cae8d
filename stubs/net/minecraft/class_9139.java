// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public record class_9139<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
	public interface Function6<T1, T2, T3, T4, T5, T6, R> { R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6); }

	/**
	 * Encodes anything silently; Minecraft's unit codec throws when the value differs.
	 */
	public static <B, V> class_9139<B, V> method_56431(V value) { return new class_9139<>((buf, v) -> {}, buf -> value); }

	public static <B, C, T1> class_9139<B, C> method_56434(class_9139<B, T1> c1, Function<C, T1> g1, Function<T1, C> to) {
		return new class_9139<>((buf, v) -> c1.encoder.accept(buf, g1.apply(v)), buf -> to.apply(c1.decoder.apply(buf)));
	}

	public static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<B, T1> c1, Function<C, T1> g1, class_9139<B, T2> c2, Function<C, T2> g2, BiFunction<T1, T2, C> to) {
		return new class_9139<>((buf, v) -> { c1.encoder.accept(buf, g1.apply(v)); c2.encoder.accept(buf, g2.apply(v)); },
			buf -> to.apply(c1.decoder.apply(buf), c2.decoder.apply(buf)));
	}

	public static <B, C, T1, T2, T3, T4, T5, T6> class_9139<B, C> method_58025(class_9139<B, T1> c1, Function<C, T1> g1, class_9139<B, T2> c2, Function<C, T2> g2,
			class_9139<B, T3> c3, Function<C, T3> g3, class_9139<B, T4> c4, Function<C, T4> g4, class_9139<B, T5> c5, Function<C, T5> g5,
			class_9139<B, T6> c6, Function<C, T6> g6, Function6<T1, T2, T3, T4, T5, T6, C> to) {
		return new class_9139<>((buf, v) -> {
			c1.encoder.accept(buf, g1.apply(v)); c2.encoder.accept(buf, g2.apply(v)); c3.encoder.accept(buf, g3.apply(v));
			c4.encoder.accept(buf, g4.apply(v)); c5.encoder.accept(buf, g5.apply(v)); c6.encoder.accept(buf, g6.apply(v));
		}, buf -> to.apply(c1.decoder.apply(buf), c2.decoder.apply(buf), c3.decoder.apply(buf), c4.decoder.apply(buf), c5.decoder.apply(buf), c6.decoder.apply(buf)));
	}

	public <O> class_9139<B, O> method_56433(Function<class_9139<B, V>, class_9139<B, O>> operation) { return operation.apply(this); }
}
