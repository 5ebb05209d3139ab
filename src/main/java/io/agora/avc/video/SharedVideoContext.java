/*
 * Holds the EGL context, frame processor and processing configuration that video renderers share.
 */
package io.agora.avc.video;

import android.opengl.EGLContext;

import io.agora.avc.video.processing.FrameProcessor;
import io.agora.avc.video.processing.config.ProcessorConfig;

public class SharedVideoContext {
    public EGLContext eglContext;

    // 纹理处理
    public FrameProcessor frameProcessor;

    // 处理配置
    public ProcessorConfig processorConfig;
}
