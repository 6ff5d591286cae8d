// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class class_9135 {
	public static final class_9139<class_9129, Integer> field_48550 = new class_9139<>((b, v) -> b.buf.writeInt(v), b -> b.buf.readInt());
	public static final class_9139<class_9129, Boolean> field_48547 = new class_9139<>((b, v) -> b.buf.writeBoolean(v), b -> b.buf.readBoolean());
	/**
	 * No length cap, unlike Minecraft's string codec.
	 */
	public static final class_9139<class_9129, String> field_48554 = new class_9139<>((b, v) -> {
		byte[] bytes = v.getBytes(StandardCharsets.UTF_8);
		b.buf.writeInt(bytes.length).writeBytes(bytes);
	}, b -> b.buf.readCharSequence(b.buf.readInt(), StandardCharsets.UTF_8).toString());

	/**
	 * Counts are plain ints; Minecraft's codecs write VarInt lengths.
	 */
	public static <V> Function<class_9139<class_9129, V>, class_9139<class_9129, List<V>>> method_56363() {
		return codec -> new class_9139<>((b, list) -> {
			b.buf.writeInt(list.size());
			list.forEach(v -> codec.encoder().accept(b, v));
		}, b -> {
			List<V> list = new ArrayList<>();
			for (int n = b.buf.readInt(); n > 0; n--) list.add(codec.decoder().apply(b));
			return list;
		});
	}
}
