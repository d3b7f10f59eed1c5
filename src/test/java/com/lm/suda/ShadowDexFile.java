package com.lm.suda;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import dalvik.system.DexFile;

/**
 * The device's part that the host lacks: ARouter finds its route index classes by listing the
 * classes of the app's dex files. Here the "dex file" lists the classes on the test class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static List<String> classes;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classNames() {
        if (classes == null) {
            classes = new ArrayList<>();
            // surefire names the whole test class path here; java.class.path may be a manifest-only jar
            String path = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
            for (String entry : path.split(File.pathSeparator)) {
                File file = new File(entry);
                try {
                    if (file.isDirectory()) {
                        try (Stream<Path> paths = Files.walk(file.toPath())) {
                            paths.map(p -> file.toPath().relativize(p).toString()).forEach(ShadowDexFile::add);
                        }
                    } else if (file.getName().endsWith(".jar")) {
                        try (ZipFile zip = new ZipFile(file)) {
                            zip.stream().forEach(e -> add(e.getName()));
                        }
                    }
                } catch (IOException ignored) {
                    // an unreadable class path entry holds no route classes
                }
            }
        }
        return classes;
    }

    private static void add(String name) {
        if (name.endsWith(".class")) {
            classes.add(name.substring(0, name.length() - 6).replace('/', '.').replace(File.separatorChar, '.'));
        }
    }
}
