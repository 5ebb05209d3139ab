package io.agora.avc.pinyin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Provides the PinyinConverter, a PinyinConverterImpl; typed to the interface because the component
 * wraps create() in DoubleCheck without a cast.
 */
@DaggerGenerated
public final class TranslationManagerFactory implements Factory<PinyinConverter> {
  @Override
  public PinyinConverter get() {
    return newInstance();
  }

  /**
   * Always returns the same factory, which has no state of its own.
   */
  public static TranslationManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call returns a new PinyinConverterImpl.
   */
  public static PinyinConverter newInstance() {
    return new PinyinConverterImpl();
  }

  private static final class InstanceHolder {
    private static final TranslationManagerFactory INSTANCE = new TranslationManagerFactory();
  }
}
