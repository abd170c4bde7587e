// Stand-in for Forge 47: the host's part of loading a mod, as FML does it.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Constructs the @Mod class, subscribes each @Mod.EventBusSubscriber class of its package to the bus
 * it names, runs registration, then posts the attribute and, on the client, renderer events.
 */
public final class ModLoader {
	private static final Set<Class<?>> LOADED = new HashSet<>();

	private ModLoader() {
	}

	/**
	 * Loads the mod once per JVM; a second call does nothing.
	 */
	public static synchronized void loadMod(Class<?> modClass, Dist dist) throws ReflectiveOperationException, IOException, URISyntaxException {
		if (!LOADED.add(modClass)) {
			return;
		}
		String modId = modClass.getAnnotation(Mod.class).value();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modClass.getConstructor().newInstance();
		for (Class<?> type : classesOf(modClass)) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// A subscriber with no modid is skipped unless the mod id is empty; Forge defaults a
			// missing modid to the mod's own.
			if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		// Only these four registries get a RegisterEvent; Forge posts one for every registry.
		for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITY_TYPES)) {
			modBus.post(new RegisterEvent(registry));
		}
		modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
		if (dist == Dist.CLIENT) {
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
		}
	}

	/**
	 * Scans only the mod class's package and below, where Forge scans the whole mod file.
	 */
	private static List<Class<?>> classesOf(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
		String folder = modClass.getPackageName().replace('.', '/');
		List<Class<?>> classes = new ArrayList<>();
		for (URL root : Collections.list(modClass.getClassLoader().getResources(folder))) {
			Path base = Path.of(root.toURI());
			try (Stream<Path> files = Files.walk(base)) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
					String name = (folder + "/" + base.relativize(file)).replace(file.getFileSystem().getSeparator(), "/");
					classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
				}
			}
		}
		return classes;
	}
}
