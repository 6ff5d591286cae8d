/*
 * Form for composing one trade. Buttons pick the payment, an optional second payment and the
 * result through ItemPickerScreen, and step each count through 1..64. Saving turns the chosen
 * stacks into item registry id strings and sends them as a TradeSave. It then returns to the
 * parent screen without waiting for the server's sync reply.
 */
package com.beldator.fake_trades_mod_fake.client;

import com.beldator.fake_trades_mod_fake.FakeTradeNetwork;

import java.util.function.Consumer;

import net.minecraft.class_1728;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

public final class FakeTradeScreen extends class_437 {
	private final class_437 parent;
	private final class_1728 menu;
	/**
	 * An empty stack means not chosen yet; only the second payment may stay empty when saving.
	 */
	private class_1799 input = class_1799.field_8037, secondInput = class_1799.field_8037, output = class_1799.field_8037;
	/**
	 * Counts start at 1 and the buttons keep them in 1..64, the range the server accepts.
	 */
	private int inputCount = 1, secondInputCount = 1, outputCount = 1;
	private String error = "";

	public FakeTradeScreen(class_437 parent, class_1728 menu) {
		super(class_2561.method_43470("Create custom trade"));
		this.parent = parent;
		this.menu = menu;
	}

	@Override
	protected void method_25426() {
		// Left edge of a 240-pixel-wide column centred on the screen.
		int x = field_22789 / 2 - 120;
		method_37063(class_4185.method_46430(class_2561.method_43470("Choose payment item"), b -> choose(s -> input = s)).method_46434(x, 58, 240, 20).method_46431());
		// inputCount % 64 + 1 steps 1→2, …, 63→64 and wraps 64→1. The label is reset because its
		// text was fixed when the button was built.
		method_37063(class_4185.method_46430(class_2561.method_43470("Payment amount: " + inputCount), b -> { inputCount = inputCount % 64 + 1; b.method_25355(class_2561.method_43470("Payment amount: " + inputCount)); }).method_46434(x, 83, 120, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Choose second payment (optional)"), b -> choose(s -> secondInput = s)).method_46434(x, 112, 240, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Second amount: " + secondInputCount), b -> { secondInputCount = secondInputCount % 64 + 1; b.method_25355(class_2561.method_43470("Second amount: " + secondInputCount)); }).method_46434(x, 137, 120, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Choose result item"), b -> choose(s -> output = s)).method_46434(x, 166, 240, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Result amount: " + outputCount), b -> { outputCount = outputCount % 64 + 1; b.method_25355(class_2561.method_43470("Result amount: " + outputCount)); }).method_46434(x, 191, 120, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Save trade"), b -> saveTrade()).method_46434(x, 222, 115, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), b -> method_25419()).method_46434(x + 125, 222, 115, 20).method_46431());
	}

	private void choose(Consumer<class_1799> setter) {
		// The callback stores the stack and then reopens this same instance, so earlier picks and
		// counts survive. Reopening runs method_25426 again, which rebuilds the count labels from
		// the current values.
		field_22787.method_1507(new ItemPickerScreen(this, s -> { setter.accept(s); field_22787.method_1507(this); }));
	}

	private void saveTrade() {
		// The error text is drawn in red by the render method below.
		if (input.method_7960() || output.method_7960()) { error = "Choose a payment and a result first"; return; }
		// Each id is the item registry key of the stack's item. An empty second stack becomes "",
		// which FakeTradeStore reads as no second payment; secondInputCount is still sent.
		FakeTradeClientNetwork.save(new FakeTradeNetwork.TradeData(class_7923.field_41178.method_10221(input.method_7909()).toString(), inputCount,
			secondInput.method_7960() ? "" : class_7923.field_41178.method_10221(secondInput.method_7909()).toString(), secondInputCount,
			class_7923.field_41178.method_10221(output.method_7909()).toString(), outputCount));
		// The server adds the trade and replies with a sync that refreshes the local store.
		field_22787.method_1507(parent);
	}

	@Override
	public void method_25394(class_332 c, int mx, int my, float delta) {
		super.method_25394(c, mx, my, delta); c.method_27534(field_22793, field_22785, field_22789 / 2, 28, 0xFFFFFF);
		c.method_27534(field_22793, class_2561.method_43470("Payment"), field_22789 / 2 - 84, 44, 0xAAAAAA); c.method_27534(field_22793, class_2561.method_43470("Result"), field_22789 / 2 + 84, 44, 0xAAAAAA);
		if (!input.method_7960()) c.method_51427(input, field_22789 / 2 - 100, 61);
		if (!secondInput.method_7960()) c.method_51427(secondInput, field_22789 / 2 - 100, 115);
		// Only the result icon is drawn with the chosen count applied.
		if (!output.method_7960()) c.method_51427(output.method_46651(outputCount), field_22789 / 2 + 84, 144);
		if (!error.isEmpty()) c.method_27534(field_22793, class_2561.method_43470(error), field_22789 / 2, 250, 0xFF5555);
	}

	/**
	 * Closing goes back to the parent screen.
	 */
	@Override public void method_25419() { field_22787.method_1507(parent); }
}
