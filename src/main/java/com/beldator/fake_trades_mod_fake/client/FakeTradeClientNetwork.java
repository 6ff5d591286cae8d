/*
 * Client side of the trade channel: a receiver that copies each TradeSync into the local
 * FakeTradeStore, and senders for TradeRequest and TradeSave.
 */
package com.beldator.fake_trades_mod_fake.client;

import com.beldator.fake_trades_mod_fake.FakeTradeNetwork;
import com.beldator.fake_trades_mod_fake.FakeTradeStore;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class FakeTradeClientNetwork {
	private FakeTradeClientNetwork() {}

	public static void init() {
		ClientPlayNetworking.registerGlobalReceiver(FakeTradeNetwork.SYNC_ID, (payload, context) -> {
			// setEnabled also writes the flag to the client's own enabled file.
			FakeTradeStore.setEnabled(payload.enabled());
			// replace only changes memory; the client's trade JSON file is left as it is.
			FakeTradeStore.replace(payload.trades());
		});
	}

	public static void requestSync() {
		ClientPlayNetworking.send(new FakeTradeNetwork.TradeRequest());
	}

	public static void save(FakeTradeNetwork.TradeData trade) {
		ClientPlayNetworking.send(new FakeTradeNetwork.TradeSave(trade));
	}
}
