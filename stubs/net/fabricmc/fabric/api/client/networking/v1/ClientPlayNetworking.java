// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	public record Context(class_310 client) {}

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> handler) { PayloadTypeRegistry.playS2C().receive(id, handler); }
	/**
	 * Delivers at once in-process; Fabric sends over the connection.
	 */
	public static void send(class_8710 payload) { PayloadTypeRegistry.playC2S().send(payload); }
}
