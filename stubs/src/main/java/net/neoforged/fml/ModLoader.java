// Stand-in for the game (NeoForge): finds the @Mod and @EventBusSubscriber classes on the classpath and fires the loading events in the game's order.
package net.neoforged.fml;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static final List<String> REGISTRY_ORDER = List.of("sound_event", "block", "item", "entity_type", "block_entity_type", "particle_type", "menu", "recipe_type", "recipe_serializer", "mob_effect",
			"creative_mode_tab", "attachment_types");
	private static Map<String, Path> classFiles;
	private static boolean loaded;

	static {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		ModContainer first = null;
		for (Class<?> modClass : annotatedClasses(Mod.class)) {
			ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value());
			ModList.get().mods.put(container.getModId(), container);
			first = first == null ? container : first;
			construct(modClass, container);
		}
		for (Class<?> subscriber : annotatedClasses(EventBusSubscriber.class)) {
			String modId = subscriber.getAnnotation(EventBusSubscriber.class).modid();
			ModContainer container = ModList.get().mods.getOrDefault(modId, first);
			for (Method method : subscriber.getDeclaredMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
					subscribe(method, container.getEventBus());
		}
		lifecycle(new FMLConstructModEvent());
		List<Registry<?>> registries = new ArrayList<>();
		BuiltInRegistries.REGISTRY.forEach(registries::add);
		registries.sort(Comparator.comparingInt(r -> {
			int i = REGISTRY_ORDER.indexOf(r.key().location().getPath());
			return i < 0 ? REGISTRY_ORDER.size() : i;
		}));
		for (Registry<?> registry : registries)
			postEvent(new RegisterEvent(registry.key(), registry));
		postEvent(new EntityAttributeCreationEvent());
		lifecycle(new FMLCommonSetupEvent());
		postEvent(new RegisterPayloadHandlersEvent());
		postEvent(new RegisterCapabilitiesEvent());
		postEvent(new RegisterKeyMappingsEvent());
		postEvent(new RegisterMenuScreensEvent());
		postEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
		postEvent(new EntityRenderersEvent.RegisterRenderers());
		postEvent(new RegisterParticleProvidersEvent());
		postEvent(new RegisterRangeSelectItemModelPropertyEvent());
		lifecycle(new FMLClientSetupEvent());
	}

	public static synchronized List<Class<?>> annotatedClasses(Class<? extends Annotation> annotation) {
		byte[] descriptor = ("L" + annotation.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
		List<Class<?>> found = new ArrayList<>();
		for (Map.Entry<String, Path> entry : scan().entrySet()) {
			try {
				if (!contains(Files.readAllBytes(entry.getValue()), descriptor))
					continue;
				Class<?> c = Class.forName(entry.getKey(), false, ModLoader.class.getClassLoader());
				if (c.isAnnotationPresent(annotation))
					found.add(c);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return found;
	}

	public static List<Path> classpathRoots() {
		Set<Path> roots = new LinkedHashSet<>();
		for (ClassLoader loader = ModLoader.class.getClassLoader(); loader != null; loader = loader.getParent())
			if (loader instanceof URLClassLoader urls)
				for (URL url : urls.getURLs())
					if (url.getProtocol().equals("file"))
						roots.add(Paths.get(URI.create(url.toString())));
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			roots.add(Paths.get(entry).toAbsolutePath());
		return new ArrayList<>(roots);
	}

	private static Map<String, Path> scan() {
		if (classFiles == null) {
			classFiles = new LinkedHashMap<>();
			for (Path root : classpathRoots()) {
				if (!Files.isDirectory(root))
					continue;
				try (Stream<Path> files = Files.walk(root)) {
					files.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().equals("module-info.class")).sorted().forEach(p -> {
						String name = root.relativize(p).toString().replace(File.separatorChar, '.');
						classFiles.putIfAbsent(name.substring(0, name.length() - 6), p);
					});
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
		return classFiles;
	}

	private static boolean contains(byte[] data, byte[] part) {
		outer: for (int i = 0; i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++)
				if (data[i + j] != part[j])
					continue outer;
			return true;
		}
		return false;
	}

	private static void construct(Class<?> modClass, ModContainer container) {
		try {
			Constructor<?> ctor = modClass.getConstructors()[0];
			Class<?>[] types = ctor.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++)
				args[i] = types[i] == IEventBus.class ? container.getEventBus() : types[i] == Dist.class ? Dist.CLIENT : container;
			ctor.newInstance(args);
		} catch (InvocationTargetException e) {
			throw sneaky(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void subscribe(Method method, IEventBus modBus) {
		Class<?> type = method.getParameterTypes()[0];
		SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
		IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
		method.setAccessible(true);
		bus.addListener(info.priority(), info.receiveCanceled(), (Class) type, event -> {
			try {
				method.invoke(null, event);
			} catch (InvocationTargetException e) {
				throw sneaky(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/**
	 * Listeners run in turn on this thread, unlike the game, which dispatches lifecycle events to
	 * mods in parallel before running queued work.
	 */
	private static void lifecycle(ParallelDispatchEvent event) {
		postEvent(event);
		event.runWork();
	}

	public static void postEvent(Event event) {
		for (ModContainer container : ModList.get().mods.values())
			container.getEventBus().post(event);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
		throw (T) t;
	}
}
