// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, int permissionLevel, Consumer<String> feedback) {
	public boolean method_9259(int level) { return permissionLevel >= level; }
	/**
	 * Ignores broadcast; output goes only to feedback.
	 */
	public void method_9226(Supplier<class_2561> text, boolean broadcast) { feedback.accept(text.get().string()); }
}
