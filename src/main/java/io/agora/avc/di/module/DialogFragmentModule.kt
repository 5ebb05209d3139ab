/*
 * Declares BaseDialogFragmentSubcomponent as a subcomponent but contributes no dialog injectors.
 */
package io.agora.avc.di.module

import dagger.Module
import io.agora.frame.di.component.BaseDialogFragmentSubcomponent

@Module(subcomponents = [BaseDialogFragmentSubcomponent::class])
abstract class DialogFragmentModule {
}
