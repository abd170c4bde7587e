// Stand-in for Minecraft 1.20.1: saved data of one level, one file each in the world folder.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Path folder;

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	/**
	 * Loaded once: from the file a server saved earlier through the load function, or new from the
	 * factory.
	 */
	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			Path file = folder.resolve(key + ".dat");
			if (!Files.exists(file)) {
				return factory.get();
			}
			try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
				return load.apply((CompoundTag) in.readObject());
			} catch (IOException | ClassNotFoundException exception) {
				throw new IllegalStateException("Cannot read " + file, exception);
			}
		});
	}

	/**
	 * Writes every dirty entry, as the server does on save and stop.
	 */
	public void m_78151_() {
		cache.forEach((name, data) -> {
			if (!data.m_77764_()) {
				return;
			}
			try {
				Files.createDirectories(folder);
				try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(name + ".dat")))) {
					out.writeObject(data.m_7176_(new CompoundTag()));
				}
			} catch (IOException exception) {
				throw new UncheckedIOException(exception);
			}
			data.m_77760_(false);
		});
	}
}
