/*
 * Draws one texture, either 2D or external OES, as a quad using a small shader program built for
 * that target. init compiles and links the program on the GL thread and caches the attribute and
 * uniform locations, so it must run before draw. draw binds the texture to unit 0, uploads the
 * model-view-projection matrix, the texture matrix and a horizontal scale, then renders four
 * vertices. Both attributes read from one direct vertex buffer.
 */
package com.quanorio.media.player.wrapper.view.gl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 把一张纹理（普通或 OES 外部纹理）画成一个按宽高比拉伸的矩形
 */
public class TextureDrawer {

    /**
     * Each row is x, y, s, t: clip-space corners from -1 to 1 paired with texture coordinates from
     * 0 to 1. The order is bottom-left, bottom-right, top-left, top-right, as a triangle strip
     * needs.
     */
    private static final float[] QUAD = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
    };

    private final int target;
    private final FloatBuffer vertices;
    private int program;
    private int positionHandle;
    private int texCoordHandle;
    private int mvpHandle;
    private int texMatrixHandle;
    private int scaleHandle;
    private int width;
    private int height;

    public TextureDrawer(int target) {
        this.target = target;
        // glVertexAttribPointer needs direct, native-order memory for a client-side buffer; 16
        // floats at 4 bytes each take 64 bytes.
        vertices = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertices.put(QUAD).position(0);
    }

    public void init() {
        // The OES target needs the external-image extension and samplerExternalOES; any other
        // target uses sampler2D.
        boolean external = target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        // Only x is multiplied by uScale, so the quad changes width while its height stays at
        // -1..1. With uScale 1.5, the corners move to x = ±1.5 before uMvp is applied.
        String vertex = "uniform mat4 uMvp;\nuniform mat4 uTex;\nuniform float uScale;\n"
                + "attribute vec4 aPos;\nattribute vec4 aTex;\nvarying vec2 vTex;\n"
                + "void main() {\n  gl_Position = uMvp * vec4(aPos.x * uScale, aPos.y, 0.0, 1.0);\n  vTex = (uTex * aTex).xy;\n}\n";
        String fragment = (external ? "#extension GL_OES_EGL_image_external : require\n" : "")
                + "precision mediump float;\nvarying vec2 vTex;\n"
                + "uniform " + (external ? "samplerExternalOES" : "sampler2D") + " sTex;\n"
                + "void main() {\n  gl_FragColor = texture2D(sTex, vTex);\n}\n";
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        positionHandle = GLES20.glGetAttribLocation(program, "aPos");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTex");
        mvpHandle = GLES20.glGetUniformLocation(program, "uMvp");
        texMatrixHandle = GLES20.glGetUniformLocation(program, "uTex");
        scaleHandle = GLES20.glGetUniformLocation(program, "uScale");
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** aspectRatio 为横向拉伸倍数，与透视投影的 ±16/9 视野配合 */
    public void draw(int textureId, float[] mvpMatrix, float[] textureMatrix, float aspectRatio) {
        GLES20.glUseProgram(program);
        // The shader's sampler keeps its default value of unit 0, so the texture is bound to unit
        // 0 to match.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, textureMatrix, 0);
        GLES20.glUniform1f(scaleHandle, aspectRatio);
        // Positions start at float 0 and texture coordinates at float 2 of the same buffer; the
        // 16-byte stride skips the other pair in each 4-float row.
        vertices.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 16, vertices);
        GLES20.glEnableVertexAttribArray(positionHandle);
        vertices.position(2);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 16, vertices);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // Four vertices drawn as a strip make two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabling the arrays and unbinding the texture afterwards leaves no attribute or texture
        // state for the next drawer in the same context.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(target, 0);
    }
}
