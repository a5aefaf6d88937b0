/*
 * Checks what BarrioHomesApplication.onCreate leaves in the static fields of the SDK and module
 * classes. Most tests read the application Robolectric already started. The two failure tests
 * build another through a private class loader that hides or replaces one class, then call
 * onCreate and expect it to throw. Both starts share KrollModule.customModuleInfos, so tests read
 * only its newest entries.
 */
package com.torvovia.sic1005;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Robolectric creates BarrioHomesApplication from the manifest and runs its onCreate before each test. */
@RunWith(RobolectricTestRunner.class)
public class BarrioHomesApplicationTest {
	private static final String APP = BarrioHomesApplication.class.getName();

	private static BarrioHomesApplication app() {
		return (BarrioHomesApplication) RuntimeEnvironment.getApplication();
	}

	@Test
	public void startRunsOnCreateToItsEnd() {
		List<KrollModuleInfo> infos = KrollModule.customModuleInfos;
		// The newest info being the last module's shows that onCreate finished every registration.
		assertEquals("com.williamrijksen.onesignal", infos.get(infos.size() - 1).id);
		assertSame(app(), KrollRuntime.instance.context);
	}

	@Test
	public void appInfoIsInPlaceBeforeBaseOnCreateAndPostedAfterInit() {
		// TiApplication.onCreate copies appInfo into appInfoOnCreate, so this holds only if
		// appInfo was set before super.onCreate ran.
		assertTrue(app().appInfoOnCreate instanceof BarrioHomesAppInfo);
		assertEquals("com.torvovia.sic1005", app().appInfoOnCreate.getId());
		assertEquals("2.2.7", app().appInfoOnCreate.getVersion());
		// postAppInfo dereferences KrollRuntime.instance, so the info reaching the runtime also
		// shows the runtime was initialised before the info was posted.
		assertSame(app().appInfoOnCreate, KrollRuntime.instance.appInfo);
	}

	@Test
	public void assetDecryptionIsSetUp() {
		assertTrue(KrollAssetHelper.assetCrypt instanceof AssetCryptImpl);
		assertSame(app(), KrollAssetCache.context);
	}

	@Test
	public void runtimeHoldsTheEightExternalModulesInOrder() {
		V8Runtime runtime = (V8Runtime) KrollRuntime.instance;
		// externalModules is a LinkedHashMap, so both arrays follow the order of the
		// addExternalModule calls, and any reordering fails.
		assertArrayEquals(new Object[] { ti.identity.TiModuleBootstrap.class, ti.imagefactory.ImageFactoryBootstrap.class,
				ti.paint.PaintBootstrap.class, av.imageview.TiModuleBootstrap.class,
				bencoding.securely.SecurelyBootstrap.class, ti.animation.TiModuleBootstrap.class,
				ti.playservices.TiModuleBootstrap.class, com.williamrijksen.onesignal.TiModuleBootstrap.class },
				runtime.externalModules.values().toArray());
		assertArrayEquals(new Object[] { "ti.identity", "ti.imagefactory", "ti.paint", "av.imageview",
				"bencoding.securely", "ti.animation", "ti.playservices", "com.williamrijksen.onesignal" },
				runtime.externalModules.keySet().toArray());
	}

	@Test
	public void hooksGetTheApp() {
		assertSame(app(), av.imageview.ImageViewModule.app);
		assertSame(app(), bencoding.securely.SecurelyModule.app);
		assertSame(app(), com.williamrijksen.onesignal.ComWilliamrijksenOnesignalModule.app);
	}

	@Test
	public void eightModuleInfosAreRecordedInOrder() {
		List<KrollModuleInfo> infos = KrollModule.customModuleInfos;
		StringBuilder last = new StringBuilder();
		for (KrollModuleInfo info : infos.subList(infos.size() - 8, infos.size())) {
			// A separator follows every entry, so the expected text ends with one too.
			last.append(info.id).append(' ').append(info.version).append(", ");
		}
		assertEquals("ti.identity 3.1.0, ti.imagefactory 4.0.0, ti.paint 4.0.0, av.imageview 5.0.1, "
				+ "bencoding.securely 3.1.2, ti.animation 4.0.0, ti.playservices 18.2.0, com.williamrijksen.onesignal 3.0.2, ",
				last.toString());
	}

	@Test
	public void missingBootstrapIsLoggedAndStopsOnCreate() throws Exception {
		// With ti.identity's bootstrap hidden, onCreate must log the failure and rethrow with the
		// ClassNotFoundException as its cause.
		RuntimeException e = startWithout("ti.identity.TiModuleBootstrap", null);
		assertTrue(e.getCause() instanceof ClassNotFoundException);
		assertEquals("Failed to add external module: ti.identity.TiModuleBootstrap", lastLog());
	}

	@Test
	public void failingHookIsLoggedAndStopsOnCreateWithItsOwnException() throws Exception {
		ClassWriter hook = new ClassWriter(0);
		// Copies FailingHook's bytecode under ImageViewModule's internal name, so the private
		// loader can define it as that class.
		new ClassReader(FailingHook.class.getName()).accept(new ClassRemapper(hook,
				new SimpleRemapper(Type.getInternalName(FailingHook.class), "av/imageview/ImageViewModule")), 0);
		RuntimeException e = startWithout(null, hook.toByteArray());
		assertEquals(IllegalStateException.class, e.getClass());
		assertEquals("Error invoking: av.imageview.ImageViewModule.onAppCreate()", lastLog());
		List<KrollModuleInfo> infos = KrollModule.customModuleInfos;
		// Infos up to ti.paint, the third module, are kept, so av.imageview's info comes after its
		// hook and the failure stops registration there. The list is shared because KrollModule
		// comes from the parent loader.
		assertEquals("ti.paint", infos.get(infos.size() - 1).id);
	}

	private static String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BarrioHomesApplication");
		return logs.get(logs.size() - 1).msg;
	}

	/** Starts a new BarrioHomesApplication, loaded where one class is missing or ImageViewModule is replaced. */
	private static RuntimeException startWithout(String missing, byte[] imageViewModule) throws Exception {
		// Reads the compiled class so it can be defined anew here. If the parent defined it, its
		// references would resolve there and nothing could be hidden.
		byte[] appClass = BarrioHomesApplicationTest.class.getClassLoader()
				.getResourceAsStream(APP.replace('.', '/') + ".class").readAllBytes();
		// Defining the application here makes this loader resolve every class it names, so
		// loadClass decides what it sees. All other classes come from the parent and share their
		// static fields with the test.
		ClassLoader loader = new ClassLoader(BarrioHomesApplicationTest.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Defining the same name twice in one loader throws LinkageError, so a class
				// already defined is returned.
				Class<?> c = findLoadedClass(name);
				if (c != null) {
					return c;
				}
				if (name.equals(missing)) {
					throw new ClassNotFoundException(name);
				}
				// Any other name, or ImageViewModule without a replacement, goes to the parent.
				byte[] b = name.equals(APP) ? appClass : name.equals("av.imageview.ImageViewModule") ? imageViewModule : null;
				return b == null ? super.loadClass(name, resolve) : defineClass(name, b, 0, b.length);
			}
		};
		Application app = (Application) loader.loadClass(APP).getConstructor().newInstance();
		return assertThrows(RuntimeException.class, app::onCreate);
	}

	/** Put in place of av.imageview.ImageViewModule: its hook throws. */
	public static class FailingHook {
		/**
		 * Keeps ImageViewModule's static onAppCreate(TiApplication) shape, so the renamed copy is
		 * called in its place.
		 */
		public static void onAppCreate(TiApplication app) {
			throw new IllegalStateException("hook failed");
		}
	}
}
