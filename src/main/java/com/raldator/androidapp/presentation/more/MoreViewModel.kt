/*
 * Backs the More screen with a replayed state (session user name, franchise name, chat-support and
 * franchise-switching availability) and one-shot effects built from UI events. Coroutines started
 * in init keep the state, the cached franchise list and the URLs current. onEvent reads those
 * cached values when it builds each effect.
 */
package com.raldator.androidapp.presentation.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.franchise.MoreState
import app.logging.Logger2
import app.model.FranchiseMinimal
import app.recording.RecordingSessionController
import app.recording.SessionInterceptorFactory
import app.usecase.EncoderCallback
import app.usecase.RepairOrderRemoteDataSource
import app.usecase.UrlProviderHolder
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
class MoreViewModel(
    sessionHolder: EncoderCallback,
    private val franchiseRepository: RepairOrderRemoteDataSource,
    private val urlProvider: UrlProviderHolder,
    private val supportManager: SessionInterceptorFactory,
) : ViewModel() {
  internal val sessionFlow = (sessionHolder.target as RecordingSessionController).session
  /**
   * Chat support is decided once, at construction: true only when the default locale's language is
   * English, so en_GB qualifies and fr_FR does not.
   */
  private val uiState: MutableStateFlow<MoreState> =
      MutableStateFlow(MoreState(isChatSupportAvailable = Locale.getDefault().language == Locale.ENGLISH.language))
  val state: StateFlow<MoreState> = uiState.asStateFlow()
  /**
   * A default Channel() is rendezvous, so each send suspends until the screen collects it, and
   * receiveAsFlow hands each effect to a single collector.
   */
  private val effects: Channel<MoreEffect> = Channel()
  val effectsFlow = effects.receiveAsFlow()
  private var franchises: List<FranchiseMinimal> = listOf()
  private var dashboardUrl = ""
  private var helpCenterUrl = ""

  init {
    viewModelScope.launch {
      // The name is first and last name joined by a space; a null franchise name becomes empty.
      sessionFlow.collectLatest { session ->
        uiState.update {
          it.copy(
              userFirstName = session.firstName + " " + session.lastName,
              franchiseName = session.franchiseName.orEmpty())
        }
      }
    }

    viewModelScope.launch {
      franchiseRepository.source.observeReminders().collectLatest { franchiseList ->
        franchises = franchiseList
        // Switching is offered only with two or more franchises.
        uiState.update { it.copy(isFranchiseSelectionEnabled = franchises.size > 1) }
      }
    }

    viewModelScope.launch {
      // Action feeds the help center and label the dashboard; both stay empty strings until this
      // runs.
      val urls = urlProvider.urlProvider
      val helpCenter = urls.action
      val dashboard = urls.label
      dashboardUrl = dashboard
      helpCenterUrl = helpCenter
    }
  }

  fun onEvent(event: MoreSideEffect) {
    Logger2.debug("onEvent() called with: event = [$event]")
    // Chat support opens directly instead of through an effect.
    viewModelScope.launch {
      when (event) {
        MoreSideEffect.OpenLogoutDialog -> effects.send(MoreEffect.OpenLogoutDialog)
        MoreSideEffect.NavigateToChatSupport -> supportManager.openChatSupport()
        MoreSideEffect.NavigateToDashBoard -> effects.send(MoreEffect.NavigateToDashBoard(dashboardUrl))
        MoreSideEffect.NavigateToHelpCenter -> effects.send(MoreEffect.NavigateToHelpCenter(helpCenterUrl))
        MoreSideEffect.NavigateToRecordingSettings ->
            effects.send(MoreEffect.NavigateToRecordingSettings)
        MoreSideEffect.OpenFranchiseSelectionDialog ->
            effects.send(
                MoreEffect.OpenFranchiseSelectionDialog(
                    franchiseList = franchises.map { "${it.name} (${it.unreadMessagesCount})" }
                        as ArrayList<String>))
      }
    }
  }
}
