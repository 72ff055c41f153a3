// Stand-in for Android's EGL10 on the test classpath (the renderer is not there).
// The real interface's constants build native EGL objects; this one holds only what libGDX calls.
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
    Object EGL_DEFAULT_DISPLAY = null;
    EGLContext EGL_NO_CONTEXT = null;
    EGLDisplay EGL_NO_DISPLAY = null;
    EGLSurface EGL_NO_SURFACE = null;

    EGLDisplay eglGetDisplay(Object nativeDisplay);
    boolean eglInitialize(EGLDisplay display, int[] majorMinor);
    boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig);
    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);
    EGLContext eglGetCurrentContext();
    boolean eglTerminate(EGLDisplay display);
}
