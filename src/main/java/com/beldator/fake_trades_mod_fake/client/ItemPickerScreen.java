/*
 * Lists registered items as buttons labelled with their ids, filtered by a search box, and hands a
 * one-item stack of the clicked entry to the selection callback. The list is rebuilt on every
 * change to the search text, in registry order, as two columns capped at 24 entries. Cancel and
 * close return to the parent without calling the callback.
 */
package com.beldator.fake_trades_mod_fake.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

public final class ItemPickerScreen extends class_437 {
	private final class_437 parent;
	private final Consumer<class_1799> selection;
	private class_342 search;
	/**
	 * Tracked separately so each refresh removes only the item buttons and keeps the search box
	 * and Cancel.
	 */
	private final List<class_4185> itemButtons = new ArrayList<>();

	public ItemPickerScreen(class_437 parent, Consumer<class_1799> selection) {
		super(class_2561.method_43470("Pick an item"));
		this.parent = parent;
		this.selection = selection;
	}

	@Override
	protected void method_25426() {
		int x = field_22789 / 2 - 150;
		search = method_37063(new class_342(field_22793, x, 35, 300, 20, class_2561.method_43470("Search items")));
		search.method_47404(class_2561.method_43470("Search by name or ID"));
		// Fires on every text change, rebuilding the whole list.
		search.method_1863(value -> refreshItems());
		method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), b -> method_25419()).method_46434(x, field_22790 - 30, 90, 20).method_46431());
		refreshItems();
		method_48265(search);
	}

	private void refreshItems() {
		for (class_4185 b : itemButtons) method_37066(b);
		itemButtons.clear();

		// Matching is a lowercase substring test on the full namespaced id. For example, "stone"
		// matches any id containing stone anywhere.
		String filter = search == null ? "" : search.method_1882().toLowerCase(Locale.ROOT);
		int shown = 0;
		for (class_1792 item : class_7923.field_41178) {
			class_2960 id = class_7923.field_41178.method_10221(item);
			if (!filter.isEmpty() && !id.toString().contains(filter)) continue;

			// Entry n goes to row n/2 and column n%2. For example, entry 5 lands in row 2, right
			// column: x is centre-150+155, and y is 65+50 = 115.
			int row = shown / 2;
			int column = shown % 2;
			// The stack always has count 1; FakeTradeScreen applies the chosen amount separately.
			class_4185 b = method_37063(class_4185.method_46430(class_2561.method_43470(id.toString()), clicked -> selection.accept(new class_1799(item)))
					.method_46434(field_22789 / 2 - 150 + column * 155, 65 + row * 25, 150, 20).method_46431());
			itemButtons.add(b);

			shown++;
			// Stops after 24 matches, filling 12 rows down to y = 340. Later matches only show
			// once the search narrows the list.
			if (shown >= 24) break;
		}
	}

	@Override
	public void method_25394(class_332 c, int mx, int my, float delta) {
		super.method_25394(c, mx, my, delta);
		c.method_27534(field_22793, field_22785, field_22789 / 2, 15, 0xFFFFFF);
	}
	/**
	 * Closing goes back to the parent screen without a selection.
	 */
	@Override public void method_25419() { field_22787.method_1507(parent); }
}
