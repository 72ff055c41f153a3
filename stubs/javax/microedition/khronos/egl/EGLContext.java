// Stand-in for Android's EGLContext on the test classpath: the real getEGL() needs the native EGLImpl.
// Its EGL knows one config and answers every call with success.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL10 EGL = new EGL10() {
        public EGLDisplay eglGetDisplay(Object nativeDisplay) { return null; }
        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) { return true; }
        public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
            numConfig[0] = 1;
            return true;
        }
        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) { return true; }
        public EGLContext eglGetCurrentContext() { return null; }
        public boolean eglTerminate(EGLDisplay display) { return true; }
    };

    public static EGL getEGL() {
        return EGL;
    }

    public abstract GL getGL();
}
