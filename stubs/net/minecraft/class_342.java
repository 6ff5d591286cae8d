// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private String text = "";
	private Consumer<String> listener = text -> {};

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) { super(message); }
	/**
	 * Ignores the placeholder, which TextFieldWidget would show when empty.
	 */
	public void method_47404(class_2561 placeholder) {}
	public void method_1863(Consumer<String> listener) { this.listener = listener; }
	public String method_1882() { return text; }
	public void type(String typed) { text += typed; listener.accept(text); }
	@Override void render(class_332 context) { context.lines().add("[" + getMessage().string() + ": " + text + "]"); }
}
