/*
 * Hooks every class_492 screen after it initializes. It first adds the locally stored trades to
 * that screen's menu, then asks the server for a fresh sync. Finally it adds a button that opens
 * FakeTradeScreen for the same screen and menu.
 */
package com.beldator.fake_trades_mod_fake.client;

import com.beldator.fake_trades_mod_fake.FakeTradeStore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_492;

public final class FakeTradesClientEvents implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		FakeTradeClientNetwork.init();
		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			if (!(screen instanceof class_492 merchant)) return;
			// Uses whatever the local store holds right now; the request below refreshes the store
			// for later.
			FakeTradeStore.applyToMenu(merchant.method_17577());
			FakeTradeClientNetwork.requestSync();
			// For example, a 480x270 scaled window gives x = (480-276)/2+5 = 107 and y =
			// (270+166)/2+8 = 226.
			int x = (scaledWidth - 276) / 2 + 5;
			int y = (scaledHeight + 166) / 2 + 8;
			Screens.getButtons(screen).add(class_4185.method_46430(class_2561.method_43470("+  Add trade"),
				button -> client.method_1507(new FakeTradeScreen(merchant, merchant.method_17577())))
				.method_46434(x, y, 140, 24).method_46431());
		});
	}
}
