package io.agora.avc.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.agora.avc.app.address.AddressBookContainerFragment
import io.agora.avc.app.address.AddressBookFragment
import io.agora.avc.app.address.AddressBookSearchFragment
import io.agora.avc.app.address.GroupOperationFragment
import io.agora.avc.app.address.MemberSelectedFragment
import io.agora.avc.app.attendees.AttendeesFragment
import io.agora.avc.app.audio.AudioFragment
import io.agora.avc.app.bugReport.BugReportFragment
import io.agora.avc.app.calling.IncomingFragment
import io.agora.avc.app.chat.ChatFragment
import io.agora.avc.app.chat.ChatInputFragment
import io.agora.avc.app.developer.DeveloperFragment
import io.agora.avc.app.enter.EnterFragment
import io.agora.avc.app.group.GroupTailoredFragment
import io.agora.avc.app.group.NameEditFragment
import io.agora.avc.app.log.LogFragment
import io.agora.avc.app.master.WeWorkSelectionFragment
import io.agora.avc.app.meeting.MeetingFragment
import io.agora.avc.app.mine.LoginOperationFragment
import io.agora.avc.app.mine.MineFragment
import io.agora.avc.app.operation.OperationFragment
import io.agora.avc.app.rating.audio.AudioRatingFragment
import io.agora.avc.app.rating.call.CallRatingFragment
import io.agora.avc.app.setting.RoomSettingsFragment
import io.agora.avc.app.splash.SplashFragment
import io.agora.avc.app.web.WebFragment
import io.agora.avc.app.web.WeworkWebFragment
import io.agora.avc.app.welcome.WelcomeFragment
import io.agora.avc.widget.bottomsheet.BottomSheetFragment
import io.agora.frame.di.component.BaseFragmentSubcomponent

/**
 * fragment dependence: registers every kind of fragment; included by AppModule
 */
@Module(subcomponents = [BaseFragmentSubcomponent::class])
abstract class FragmentModule {

    /* Splash Fragment */
    @ContributesAndroidInjector
    abstract fun contributeSplashFragment(): SplashFragment?

    /* Enter Fragment */
    @ContributesAndroidInjector
    abstract fun contributeEnterFragment(): EnterFragment?

    /* Welcome Fragment */
    @ContributesAndroidInjector
    abstract fun contributeWelcomeFragment(): WelcomeFragment?

    /* Meeting Fragment */
    @ContributesAndroidInjector
    abstract fun contributeMeetingFragment(): MeetingFragment?

    /* Attendees' Fragment */
    @ContributesAndroidInjector
    abstract fun contributeAttendeesFragment(): AttendeesFragment?

    /* Chat Fragment */
    @ContributesAndroidInjector
    abstract fun contributeChatFragment(): ChatFragment?

    /* Setting Fragment */
    @ContributesAndroidInjector
    abstract fun contributeRoomSettingsFragment(): RoomSettingsFragment?

    /* Developer Fragment */
    @ContributesAndroidInjector
    abstract fun contributeDeveloperFragment(): DeveloperFragment?

    /* Mine Fragment */
    @ContributesAndroidInjector
    abstract fun contributeMineFragment(): MineFragment?

    /* Log Fragment */
    @ContributesAndroidInjector
    abstract fun contributeLogFragment(): LogFragment?

    /* Audio Fragment */
    @ContributesAndroidInjector
    abstract fun contributeAudioFragment(): AudioFragment?

    /* WeworkWeb Fragment */
    @ContributesAndroidInjector
    abstract fun contributeWeworkWebFragment(): WeworkWebFragment?

    /* BugReport Fragment */
    @ContributesAndroidInjector
    abstract fun contributeBugReportFragment(): BugReportFragment?

    /* ChatInput Fragment */
    @ContributesAndroidInjector
    abstract fun contributeChatInputFragment(): ChatInputFragment?

    /* Operation Fragment */
    @ContributesAndroidInjector
    abstract fun contributeOperationFragment(): OperationFragment?

    /* Audio Rating Fragment */
    @ContributesAndroidInjector
    abstract fun contributeAudioRatingFragment(): AudioRatingFragment?

    /* Wework Selection Fragment */
    @ContributesAndroidInjector
    abstract fun contributeWeWorkSelectionFragment(): WeWorkSelectionFragment?

    /* Call Rating Fragment */
    @ContributesAndroidInjector
    abstract fun contributeCallRatingFragment(): CallRatingFragment?

    /* Incoming Fragment */
    @ContributesAndroidInjector
    abstract fun contributeIncomingFragment(): IncomingFragment?

    /* Address Book Fragment */
    @ContributesAndroidInjector
    abstract fun contributeAddressBookFragment(): AddressBookFragment?

    /* Address Book Search Fragment */
    @ContributesAndroidInjector
    abstract fun contributeAddressBookSearchFragment(): AddressBookSearchFragment?

    /* Group Tailored Fragment */
    @ContributesAndroidInjector
    abstract fun contributeGroupTailoredFragment(): GroupTailoredFragment?

    /* Group Name Edit Fragment */
    @ContributesAndroidInjector
    abstract fun contributeNameEditFragment(): NameEditFragment?

    /* Group Operation Fragment */
    @ContributesAndroidInjector
    abstract fun contributeGroupOperationFragment(): GroupOperationFragment?

    /* Address Book Container Fragment */
    @ContributesAndroidInjector
    abstract fun contributeAddressBookContainerFragment(): AddressBookContainerFragment?

    /* Member Selected Fragment */
    @ContributesAndroidInjector
    abstract fun contributeMemberSelectedFragment(): MemberSelectedFragment?

    /* Login Operation Fragment */
    @ContributesAndroidInjector
    abstract fun contributeLoginOperationFragment(): LoginOperationFragment?

    /* Web Fragment */
    @ContributesAndroidInjector
    abstract fun contributeWebFragment(): WebFragment?

    /* BottomSheet Fragment */
    @ContributesAndroidInjector
    abstract fun contributeBottomSheetFragment(): BottomSheetFragment?
}
