// Stand-in for Fabric API's PayloadTypeRegistry: one per direction, with its codecs and receivers.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry(), S2C = new PayloadTypeRegistry();
	private final Map<Object, class_9139> codecs = new HashMap<>();
	private final Map<Object, BiConsumer> receivers = new HashMap<>();
	public Object context;

	public static PayloadTypeRegistry playC2S() { return C2S; }
	public static PayloadTypeRegistry playS2C() { return S2C; }
	// Overwrites a repeated id; Fabric rejects duplicates.
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) { codecs.put(id, codec); }
	public void receive(class_8710.class_9154<?> id, BiConsumer<?, ?> receiver) { receivers.put(id, receiver); }

	// Encodes and decodes in-process and delivers at once; payloads without a receiver vanish.
	public void send(class_8710 payload) {
		class_8710.class_9154<?> id = payload.method_56479();
		class_9139 codec = codecs.get(id);
		if (codec == null) throw new IllegalStateException("Unregistered payload " + id.id());
		class_9129 buf = new class_9129();
		codec.encoder().accept(buf, payload);
		receivers.getOrDefault(id, (p, c) -> {}).accept(codec.decoder().apply(buf), context);
	}
}
