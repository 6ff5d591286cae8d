/*
 * Entry point that registers the trade payloads and a /faketrades <enabled> command. The command
 * stores the flag and pushes a fresh sync to every player in the server's player list.
 */
package com.beldator.fake_trades_mod_fake;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class FakeTradesMod implements ModInitializer {
	/**
	 * Namespace for the payload identifiers in FakeTradeNetwork.
	 */
	public static final String MOD_ID = "fake_trades_mod_fake_3127594e";

	@Override
	public void onInitialize() {
		FakeTradeNetwork.init();
		// Only sources that pass the method_9259(2) check can run the command.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
			dispatcher.register(class_2170.method_9247("faketrades")
				.requires(source -> source.method_9259(2))
				.then(class_2170.method_9244("enabled", BoolArgumentType.bool())
					.executes(context -> setEnabled(context.getSource(), BoolArgumentType.getBool(context, "enabled"))))));
	}

	private static int setEnabled(class_2168 source, boolean enabled) {
		FakeTradeStore.setEnabled(enabled);
		// Each player in the list gets a TradeSync, so their client store picks up the new flag.
		source.method_9211().method_3760().method_14571().forEach(FakeTradeNetwork::sendSync);
		source.method_9226(() -> class_2561.method_43470("Fake trades " + (enabled ? "enabled" : "disabled") + "."), true);
		// Returns 1 as the command's success count.
		return 1;
	}
}
