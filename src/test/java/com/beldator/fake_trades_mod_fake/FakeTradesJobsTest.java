/*
 * End-to-end tests that start host.Main in its own JVM inside a fresh temporary directory, feed it
 * lines on standard input and check what it prints. run cuts the output at each echoed input, so
 * index 0 holds startup text and index n answers the nth input. config writes the two JSON files
 * under config/ before a run, and some tests read them back afterwards to see what was saved.
 */
package com.beldator.fake_trades_mod_fake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FakeTradesJobsTest {
	/**
	 * Widgets render before the title, so the add button comes first, then the title and one line
	 * per built-in offer.
	 */
	private static final String VANILLA = "[+  Add trade]\nVillager\n20 minecraft:wheat -> 1 minecraft:emerald\n1 minecraft:emerald -> 6 minecraft:bread\n";
	@TempDir Path dir;

	// What the start printed in dir for this input: the start, then one part a line, each after its echo.
	private String[] run(String input, String... args) throws Exception {
		// Uses the current JVM and the test classpath; the working directory is dir, so the
		// relative config path lands in the temp folder.
		Process start = new ProcessBuilder(Stream.concat(Stream.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"), "host.Main"), Stream.of(args)).toList())
			.directory(dir.toFile()).redirectErrorStream(true).start();
		// Closing stdin ends the host's read loop, letting readAllBytes return.
		try (Writer in = start.outputWriter()) { in.write(input); }
		return new String(start.getInputStream().readAllBytes()).split("(?m)^> ");
	}

	private void config(String enabled, String... trades) throws Exception {
		Files.createDirectories(dir.resolve("config"));
		Files.writeString(dir.resolve("config/fake_trades_mod_fake_enabled.json"), enabled);
		Files.writeString(dir.resolve("config/fake_trades_mod_fake.json"), "[" + String.join(",", trades) + "]");
	}

	private static String trade(String first, String second, String result) {
		return "{\"first\":\"" + first + "\",\"firstCount\":2,\"second\":\"" + second + "\",\"secondCount\":1,\"result\":\"" + result + "\",\"resultCount\":3}";
	}

	@Test void loadingRunsBothEntrypoints() throws Exception {
		String start = run("")[0];
		assertTrue(start.contains("FakeTradesMod") && start.contains("FakeTradesClientEvents"), start);
	}

	@Test void faketradesSetsAndSavesTheSwitchFromLevelTwo() throws Exception {
		// out[4] is the perm line; at level 1 the command is refused and reads as unknown.
		String[] out = run("/faketrades true\n/faketrades false\n/faketrades maybe\nperm 1\n/faketrades true\n");
		assertEquals("/faketrades true\nFake trades enabled.\n", out[1]);
		assertEquals("/faketrades false\nFake trades disabled.\n", out[2]);
		assertEquals("/faketrades maybe\nInvalid boolean: maybe\n", out[3]);
		assertEquals("/faketrades true\nUnknown or incomplete command\n", out[5]);
		// Holds the last accepted value, untouched by the failed and refused calls.
		assertEquals("false", Files.readString(dir.resolve("config/fake_trades_mod_fake_enabled.json")));
		assertEquals("/faketrades true\nFake trades enabled.\n", run("/faketrades true\n", "server")[1]);
	}

	@Test void storedTradesFollowTheRules() throws Exception {
		// Only the book trade should show: two name an unregistered item, and the fourth uses the
		// same items as a vanilla offer.
		config("false", trade("minecraft:book", "", "minecraft:apple"), trade("minecraft:nope", "", "minecraft:apple"),
			trade("minecraft:coal", "minecraft:nope", "minecraft:apple"), trade("minecraft:emerald", "", "minecraft:bread"));
		String[] out = run("trade\n/faketrades true\ntrade\n");
		assertEquals("trade\n" + VANILLA, out[1]);
		assertEquals("trade\n" + VANILLA + "2 minecraft:book -> 3 minecraft:apple\n", out[3]);
	}

	@Test void tradingScreenGetsTheCustomTradesAndTheButton() throws Exception {
		config("true", trade("minecraft:book", "minecraft:paper", "minecraft:apple"));
		assertEquals("trade\n" + VANILLA + "2 minecraft:book + 1 minecraft:paper -> 3 minecraft:apple\n", run("trade\n")[1]);
	}

	@Test void createTradeScreenSavesTheTradeOnce() throws Exception {
		String save = "click +  Add trade\nclick Choose payment item\nclick minecraft:emerald\nclick Payment amount: 1\nclick Payment amount: 2\n"
			+ "click Choose second payment (optional)\nclick minecraft:book\nclick Choose result item\nclick minecraft:apple\nclick Result amount: 1\nclick Save trade\n";
		// Two identical save runs follow the empty-save attempt: indices 5 to 15, then 16 to 26.
		String[] out = run("trade\nclick +  Add trade\nclick Save trade\nclick Cancel\n" + save + save);
		assertTrue(out[3].contains("Choose a payment and a result first"), out[3]);
		assertEquals("click Cancel\n" + VANILLA, out[4]);
		assertTrue(out[7].contains("item: 1 minecraft:emerald"), out[7]);
		// Clicked at 1 and at 2, so each click adds one.
		assertTrue(out[11].contains("[Payment amount: 3]"), out[11]);
		assertEquals("click Save trade\n" + VANILLA + "3 minecraft:emerald + 1 minecraft:book -> 2 minecraft:apple\n", out[15]);
		// Saving the same trade twice keeps one entry.
		assertEquals(1, JsonParser.parseString(Files.readString(dir.resolve("config/fake_trades_mod_fake.json"))).getAsJsonArray().size());
	}

	@Test void itemPickerListsAtMost24AndFiltersById() throws Exception {
		String[] out = run("trade\nclick +  Add trade\nclick Choose result item\ntype EMER\nclick Cancel\n");
		assertEquals(24, out[3].split("\\[minecraft:").length - 1);
		// The filter ignores case: EMER finds emerald.
		assertEquals("type EMER\n[Search items: EMER]\n[Cancel]\n[minecraft:emerald]\nPick an item\n", out[4]);
		assertTrue(out[5].contains("]\nCreate custom trade\n"), out[5]);
	}
}
