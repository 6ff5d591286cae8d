/*
 * Defines the three play payloads that carry custom trades between client and server, and
 * registers the server side of them. A client sends TradeRequest to ask for the current list, or
 * TradeSave with one TradeData to add. Both handlers hand their work to the server's execute,
 * re-apply the stored trades to the player's open class_1728 menu if there is one, and then answer
 * with sendSync. TradeSync carries the whole stored list plus the enabled flag back to the client.
 * The payload codecs are registered in init, so it has to run before any of these payloads is sent
 * or received.
 */
package com.beldator.fake_trades_mod_fake;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1728;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class FakeTradeNetwork {
	/**
	 * Identifier namespaced by MOD_ID. Only REQUEST_ID uses this constant; the other two ids build
	 * their identifiers inline.
	 */
	private static final class_2960 CHANNEL = class_2960.method_60655(FakeTradesMod.MOD_ID, "trades");

	public static final class_8710.class_9154<TradeRequest> REQUEST_ID = new class_8710.class_9154<>(CHANNEL);
	public static final class_8710.class_9154<TradeSave> SAVE_ID = new class_8710.class_9154<>(class_2960.method_60655(FakeTradesMod.MOD_ID, "save_trade"));
	public static final class_8710.class_9154<TradeSync> SYNC_ID = new class_8710.class_9154<>(class_2960.method_60655(FakeTradesMod.MOD_ID, "sync_trades"));

	private FakeTradeNetwork() {}

	public static void init() {
		PayloadTypeRegistry.playC2S().register(REQUEST_ID, TradeRequest.CODEC);
		PayloadTypeRegistry.playC2S().register(SAVE_ID, TradeSave.CODEC);
		PayloadTypeRegistry.playS2C().register(SYNC_ID, TradeSync.CODEC);

		// The work is passed to context.server().execute, so it runs as a server task and not
		// inside the receiver callback itself.
		ServerPlayNetworking.registerGlobalReceiver(REQUEST_ID, (payload, context) -> context.server().execute(() -> {
			class_3222 player = context.player();
			// Trades are only added when the player currently has a class_1728 container open; the
			// sync reply is sent either way.
			if (player.field_7512 instanceof class_1728 menu) {
				FakeTradeStore.applyToMenu(menu);
			}
			sendSync(player);
		}));
		ServerPlayNetworking.registerGlobalReceiver(SAVE_ID, (payload, context) -> context.server().execute(() -> {
			// Rejects the whole save if any of the three counts falls outside 1..64. For example,
			// a secondCount of 0 or 65 drops the packet silently, with no sync reply. The second
			// count is checked even when second is an empty id.
			for (int count : new int[] {payload.trade().firstCount(), payload.trade().secondCount(), payload.trade().resultCount()}) if (count < 1 || count > 64) return;
			// add ignores an exact duplicate record, but the menu update and the sync below still
			// happen.
			FakeTradeStore.add(payload.trade());
			class_3222 player = context.player();
			if (player.field_7512 instanceof class_1728 menu) {
				FakeTradeStore.applyToMenu(menu);
			}
			sendSync(player);
		}));
	}

	/**
	 * all() and isEnabled() lazily load from the config files on first use, so this is also what
	 * first reads them on a fresh server.
	 */
	public static void sendSync(class_3222 player) {
		ServerPlayNetworking.send(player, new TradeSync(FakeTradeStore.all(), FakeTradeStore.isEnabled()));
	}

	/**
	 * Wire and JSON form of one trade: item ids as strings, and second is an empty string when
	 * there is no second payment. Gson in FakeTradeStore serializes this same record, so renaming
	 * a component also changes the saved file's field names.
	 */
	public record TradeData(String first, int firstCount, String second, int secondCount, String result, int resultCount) {
		/**
		 * Each component is encoded in declaration order with the codec paired to its accessor,
		 * and decoded back through the canonical constructor.
		 */
		public static final class_9139<class_9129, TradeData> CODEC = class_9139.method_58025(
			class_9135.field_48554, TradeData::first,
			class_9135.field_48550, TradeData::firstCount,
			class_9135.field_48554, TradeData::second,
			class_9135.field_48550, TradeData::secondCount,
			class_9135.field_48554, TradeData::result,
			class_9135.field_48550, TradeData::resultCount,
			TradeData::new);
	}

	public record TradeRequest() implements class_8710 {
		/**
		 * TradeRequest has no components, so its codec writes no data and is built around one
		 * shared instance.
		 */
		public static final class_9139<class_9129, TradeRequest> CODEC = class_9139.method_56431(new TradeRequest());

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return REQUEST_ID;
		}
	}

	public record TradeSave(TradeData trade) implements class_8710 {
		public static final class_9139<class_9129, TradeSave> CODEC = class_9139.method_56434(TradeData.CODEC, TradeSave::trade, TradeSave::new);

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return SAVE_ID;
		}
	}

	public record TradeSync(List<TradeData> trades, boolean enabled) implements class_8710 {
		/**
		 * The list is encoded by wrapping TradeData.CODEC as a collection codec, followed by the
		 * enabled flag.
		 */
		public static final class_9139<class_9129, TradeSync> CODEC = class_9139.method_56435(TradeData.CODEC.method_56433(class_9135.method_56363()), TradeSync::trades, class_9135.field_48547, TradeSync::enabled, TradeSync::new);

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return SYNC_ID;
		}
	}
}
