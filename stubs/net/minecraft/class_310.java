// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
	public class_437 screen;

	public void method_1507(class_437 screen) {
		this.screen = screen;
		if (screen == null) return;
		// Size is fixed, not the window's.
		screen.init(this, 480, 270);
		ScreenEvents.AFTER_INIT.listeners.forEach(l -> l.afterInit(this, screen, 480, 270));
	}
}
