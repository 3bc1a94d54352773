package Scan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs each test in the stand-in server with an empty plugins/ folder, loading the plugin from
 * plugin.yml on the class path as the server does, and keeps what the server prints.
 */
public abstract class ServidorPrueba {

	protected final Server server = Bukkit.getServer();
	protected final File config = new File("plugins/Scan/config.yml");
	private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
	private PrintStream original;

	@BeforeEach
	void vaciarPlugins() throws IOException {
		Path plugins = Path.of("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		original = System.out;
		System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void parar() {
		server.shutdown();
		System.setOut(original);
	}

	protected Scan_2 activar() throws Exception {
		return (Scan_2) server.loadPlugin(getClass().getClassLoader());
	}

	/** What the server printed since the last call. */
	protected String salida() {
		String texto = salida.toString(StandardCharsets.UTF_8);
		salida.reset();
		return texto;
	}

	protected void editarConfig(String antes, String despues) throws IOException {
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace(antes, despues));
	}
}
