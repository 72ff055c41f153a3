// Stand-in for the renderer in the tests: adds to Robolectric's ShadowGLES20 the GLES20 calls
// that libGDX makes and that shadow lacks (the IntBuffer forms of the status queries, buffer ids, strings).
package com.quatato.dualcontrol.stubs;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Buffers extends ShadowGLES20 {
    private static int bufferCount;

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        int[] value = new int[1];
        glGetShaderiv(shader, pname, value, 0);
        params.put(params.position(), value[0]);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        int[] value = new int[1];
        glGetProgramiv(program, pname, value, 0);
        params.put(params.position(), value[0]);
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        for (int i = 0; i < n; i++) buffers[offset + i] = ++bufferCount;
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "";
    }
}
