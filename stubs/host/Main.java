// The host example: plays the game's part for one operator on one machine, driven by lines of input.
package host;

import java.io.InputStreamReader;
import java.util.*;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Main {
	private final class_3222 player = new class_3222();
	private final MinecraftServer server = new MinecraftServer(new class_3324(List.of(player)));
	private final class_310 client = new class_310();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private int permissionLevel = 4;

	public Main(boolean withClient) throws Exception {
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
		for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
		if (withClient) for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
		System.out.println("Started " + entrypoints);
		// Passes null registry access and environment; Fabric passes real ones.
		CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null, null));
		PayloadTypeRegistry.playC2S().context = new ServerPlayNetworking.Context(server, player);
		PayloadTypeRegistry.playS2C().context = new ClientPlayNetworking.Context(client);
	}

	private static Object create(JsonElement name) throws Exception { return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance(); }

	public static void main(String[] args) throws Exception {
		Main main = new Main(!Arrays.asList(args).contains("server"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String line = in.nextLine();
			System.out.print("> " + line + "\n" + main.line(line));
		}
	}

	public String line(String line) {
		List<String> out = new ArrayList<>();
		try {
			if (line.startsWith("/")) dispatcher.execute(line.substring(1), new class_2168(server, permissionLevel, out::add));
			else if (line.startsWith("perm ")) permissionLevel = Integer.parseInt(line.substring(5));
			else if (line.equals("trade")) trade();
			else if (line.startsWith("click ")) ((class_4185) client.screen.widgets.stream().filter(w -> w instanceof class_4185 && w.getMessage().string().equals(line.substring(6)))
				.findFirst().orElseThrow(() -> new IllegalArgumentException("No button " + line.substring(6)))).press();
			else if (line.startsWith("type ")) ((class_342) client.screen.focused).type(line.substring(5));
			else if (line.equals("esc")) client.screen.method_25419();
		} catch (RuntimeException e) {
			out.add(e.getMessage());
		}
		class_332 context = new class_332(new ArrayList<>());
		if (client.screen != null) client.screen.method_25394(context, 0, 0, 0);
		out.addAll(context.lines());
		return out.isEmpty() ? "" : String.join("\n", out) + "\n";
	}

	private void trade() {
		class_1728 menu = new class_1728();
		menu.method_17438().add(new class_1914(new class_9306(item("wheat"), 20), Optional.empty(), new class_1799(item("emerald")), 16, 2, 0.05f));
		menu.method_17438().add(new class_1914(new class_9306(item("emerald"), 1), Optional.empty(), new class_1799(item("bread"), 6), 16, 1, 0.05f));
		player.field_7512 = menu;
		client.method_1507(new class_492(menu));
	}

	private static class_1792 item(String path) { return class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", path)); }
}
