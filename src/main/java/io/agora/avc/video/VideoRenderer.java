/*
 * Contract for a renderer that reports its run state, size and texture id, and draws frame
 * textures with a texture matrix onto a target Surface using a shared context.
 */
package io.agora.avc.video;

import android.util.Size;
import android.view.Surface;

public interface VideoRenderer {
    boolean isRunning();

    // 获取渲染尺寸
    Size getSize();

    // 获取纹理(Texture) ID
    int getTextureId();

    // 设置渲染目标 Surface
    void setSurface(Surface surface);

    void setSharedContext(SharedVideoContext sharedVideoContext);

    // 将视频帧纹理送去渲染
    void renderFrame(SharedVideoContext sharedVideoContext,
                     int textureId, float[] textureMatrix);
}
