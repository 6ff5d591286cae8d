// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public final List<class_339> widgets = new ArrayList<>();
	public class_339 focused;
	protected final class_2561 field_22785;
	protected final class_327 field_22793 = new class_327();
	protected class_310 field_22787;
	protected int field_22789, field_22790;

	protected class_437(class_2561 title) { field_22785 = title; }

	void init(class_310 client, int width, int height) {
		field_22787 = client; field_22789 = width; field_22790 = height;
		widgets.clear(); focused = null;
		method_25426();
	}

	protected void method_25426() {}
	protected <T extends class_339> T method_37063(T widget) { widgets.add(widget); return widget; }
	protected void method_37066(class_339 widget) { widgets.remove(widget); }
	public void method_48265(class_339 widget) { focused = widget; }
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { method_25420(context, mouseX, mouseY, delta); widgets.forEach(w -> w.render(context)); }
	/**
	 * Drops all recorded lines; the real method paints a background instead.
	 */
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { context.lines().clear(); }
	public void method_25419() { field_22787.method_1507(null); }
}
