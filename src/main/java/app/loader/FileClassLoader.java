package app.loader;

import bsh.c0_2;

import java.net.URL;

/** A ClassLoader that defines classes from a map of class names to class sources. */
public final class FileClassLoader extends BaseClassLoader {
    public ClassFileMap classFiles;
    @Override
    public Class findClass(String name) throws ClassNotFoundException {
        // Names missing from classFiles fall through to the superclass lookup.
        ClassFile f = (ClassFile) classFiles.get(name);
        if(f == null)
            return super.findClass(name);
        // The bytes come from this name's entry; defining the same name twice in one loader throws
        // LinkageError.
        byte[] b = f.getCode(name);
        return defineClass(name, b, 0, b.length);
    }
    @Override
    public String toString() {
        return super.toString() + "for files: " + classFiles;
    }
    public FileClassLoader(c0_2 parent, URL[] path) {
        super(parent, path);
    }
}
