// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	public record Context(MinecraftServer server, class_3222 player) {}

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> handler) { PayloadTypeRegistry.playC2S().receive(id, handler); }
	/**
	 * Ignores player, delivering to the one client, unlike Fabric.
	 */
	public static void send(class_3222 player, class_8710 payload) { PayloadTypeRegistry.playS2C().send(payload); }
}
