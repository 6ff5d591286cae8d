// Stand-in for Minecraft's ClickableWidget.
package net.minecraft;

public class class_339 {
	private class_2561 message;

	class_339(class_2561 message) { this.message = message; }
	public class_2561 getMessage() { return message; }
	public void method_25355(class_2561 message) { this.message = message; }
	/**
	 * Records the label in brackets rather than drawing.
	 */
	void render(class_332 context) { context.lines().add("[" + message.string() + "]"); }
}
