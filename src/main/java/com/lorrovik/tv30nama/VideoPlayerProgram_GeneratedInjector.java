/*
 * Declares the member-injection hook that ActivityC implements for VideoPlayerProgram.
 */
package com.lorrovik.tv30nama;

public interface VideoPlayerProgram_GeneratedInjector {
  void injectVideoPlayerProgram(VideoPlayerProgram videoPlayerProgram);
}
