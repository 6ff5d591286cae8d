/*
 * Holds the custom trade list and an enabled switch in static state. Both are lazily loaded from
 * two files in the Fabric config directory and written back when they change. Every public method
 * is synchronized on the class, so calls from different threads see one list. add grows the list
 * and saves it as pretty-printed JSON, while replace overwrites it from a sync without saving.
 * applyToMenu turns each stored record into an offer on a class_1728 menu, skipping records whose
 * item ids don't resolve.
 */
package com.beldator.fake_trades_mod_fake;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1728;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9306;

public final class FakeTradeStore {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * add keeps duplicates out using record equality, but load and replace accept whatever lists
	 * they are given.
	 */
	private static final List<FakeTradeNetwork.TradeData> TRADES = new ArrayList<>();
	/**
	 * Set before the file is read, so a missing file or a failed read is never retried.
	 */
	private static boolean loaded;
	/**
	 * Set when the JSON file exists but cannot be read or parsed. save then returns early, leaving
	 * that file as it is.
	 */
	private static boolean unreadable;
	/**
	 * Stays true when the enabled file is absent or unreadable.
	 */
	private static boolean enabled = true;
	private static boolean enabledLoaded;

	private FakeTradeStore() {}

	public static synchronized List<FakeTradeNetwork.TradeData> all() {
		load();
		// Returns an immutable snapshot, so callers can't change TRADES and later adds don't show
		// up in it.
		return List.copyOf(TRADES);
	}

	public static synchronized boolean isEnabled() {
		loadEnabled();
		return enabled;
	}

	public static synchronized void setEnabled(boolean value) {
		// Marking enabledLoaded here stops a later isEnabled from reading the file over the value
		// just set.
		enabled = value;
		enabledLoaded = true;
		saveEnabled();
	}

	public static synchronized void replace(List<FakeTradeNetwork.TradeData> trades) {
		TRADES.clear();
		TRADES.addAll(trades);
		// Marked loaded so a later load won't append the file's contents on top of the synced
		// list.
		loaded = true;
	}

	public static synchronized void add(FakeTradeNetwork.TradeData trade) {
		// load must come first; otherwise the first save would write only this trade over the
		// stored file.
		load();
		if (!TRADES.contains(trade)) {
			TRADES.add(trade);
			save();
		}
	}

	public static synchronized void applyToMenu(class_1728 menu) {
		// When disabled, nothing is added, but offers added earlier stay in the menu.
		if (!isEnabled()) return;
		load();
		for (FakeTradeNetwork.TradeData data : TRADES) addToMenu(menu, data);
	}

	/**
	 * Returns false when an item id doesn't resolve or a matching offer is already present.
	 */
	private static boolean addToMenu(class_1728 menu, FakeTradeNetwork.TradeData data) {
		class_1792 input1 = item(data.first());
		class_1792 output = item(data.result());
		if (input1 == null || output == null) return false;
		Optional<class_9306> input2 = Optional.empty();
		// An empty second id means a single-payment offer; a non-empty but unknown id drops the
		// whole trade.
		if (!data.second().isEmpty()) {
			class_1792 item = item(data.second());
			if (item == null) return false;
			input2 = Optional.of(new class_9306(item, data.secondCount()));
		}
		class_1916 offers = menu.method_17438();
		// Skip if the menu already has an offer with the same payment and result items
		for (var offer : offers) {
			// applyToMenu runs on every screen init and every request, so this check is what keeps
			// offers from piling up. Counts and the second payment are not compared. For example,
			// with an offer of 1 item a for 1 item b already present, a record for 5 a and 3 b is
			// skipped.
			if (offer.method_8246().method_31574(input1) && offer.method_8250().method_31574(output)) return false;
		}
		offers.add(new class_1914(new class_9306(input1, data.firstCount()), input2,
			new class_1799(output, data.resultCount()), 9999, 0, 0.05f));
		return true;
	}

	private static class_1792 item(String id) {
		// A string that isn't a valid identifier gives a null key, and so a null item.
		class_2960 key = class_2960.method_12829(id);
		return key == null ? null : class_7923.field_41178.method_10223(key);
	}

	private static synchronized void load() {
		if (loaded) return;
		loaded = true;
		Path file = path();
		if (!Files.exists(file)) return;
		try (Reader reader = Files.newBufferedReader(file)) {
			// A file holding JSON null gives null here and leaves the list empty; any I/O or parse
			// error lands in the catch and sets unreadable.
			List<FakeTradeNetwork.TradeData> saved = GSON.fromJson(reader, new TypeToken<List<FakeTradeNetwork.TradeData>>() {}.getType());
			if (saved != null) TRADES.addAll(saved);
		} catch (Exception e) { unreadable = true; }
	}

	private static synchronized void save() {
		if (unreadable) return;
		try {
			// Failures are swallowed, so the in-memory list can hold trades the file does not.
			Files.createDirectories(path().getParent());
			try (Writer writer = Files.newBufferedWriter(path())) {
				GSON.toJson(TRADES, writer);
			}
		} catch (Exception ignored) {}
	}

	private static synchronized void loadEnabled() {
		if (enabledLoaded) return;
		enabledLoaded = true;
		Path file = enabledPath();
		if (!Files.exists(file)) return;
		try {
			// After trimming, only "true" in any letter case reads as true. For example, "yes"
			// disables trades. An I/O error keeps the current value.
			enabled = Boolean.parseBoolean(Files.readString(file, StandardCharsets.UTF_8).trim());
		} catch (Exception ignored) {}
	}

	private static synchronized void saveEnabled() {
		try {
			Files.createDirectories(enabledPath().getParent());
			// Writes the plain text true or false, not a JSON object.
			Files.writeString(enabledPath(), Boolean.toString(enabled), StandardCharsets.UTF_8);
		} catch (Exception ignored) {}
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve("fake_trades_mod_fake.json");
	}

	private static Path enabledPath() {
		return FabricLoader.getInstance().getConfigDir().resolve("fake_trades_mod_fake_enabled.json");
	}
}
