/*
 * Implements a store that keeps app state as a map of named slices and runs dispatched actions
 * through reference-counted state modifiers and action handlers. Each dispatch starts two
 * coroutines: one applies every state modifier under the state lock, and the other offers the
 * action to the handlers in turn. Each coroutine that succeeds pushes the state to all
 * subscribers. Registrations and subscriptions made through a ViewModelStoreOwner are recorded on
 * that owner's StoreViewModel, which is given removeFromStore so it can undo those registrations.
 */
package com.calvizo.droidflux

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.ActionHandler
import com.calvizo.droidflux.interfaces.StateModifier
import com.calvizo.droidflux.interfaces.Store
import com.calvizo.droidflux.logger.DefaultDroidFluxLogger
import com.calvizo.droidflux.logger.base.DroidFluxLogger
import com.calvizo.droidflux.models.Subscriber
import com.calvizo.droidflux.utils.LoggerHolder
import com.calvizo.droidflux.viewmodel.StoreViewModel
import com.calvizo.droidflux.viewmodel.factory.ViewModelProviderFactory
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public open class AppStore
  public constructor(
    initialStateModifiers: Set<StateModifier> = emptySet(),
    initialActionHandlers: Set<ActionHandler> = emptySet(),
    logger: DroidFluxLogger = DefaultDroidFluxLogger(),
  ) : Store() {
    // The shared state map; each access in this class is made while synchronized on this map.
    val state: LinkedHashMap<String, Any?> = linkedMapOf()
    private val viewModels: CopyOnWriteArraySet<StoreViewModel> = CopyOnWriteArraySet()
    private val subscribers: CopyOnWriteArrayList<Subscriber<*>> = CopyOnWriteArrayList()
    protected val stateModifiers: CopyOnWriteArrayList<StateModifier> = CopyOnWriteArrayList()
    // Registration count per modifier name; an absent name counts as INITIAL_COUNT.
    protected val stateModifierCounts: LinkedHashMap<String, Int> = linkedMapOf()
    protected val actionHandlers: CopyOnWriteArrayList<ActionHandler> = CopyOnWriteArrayList()
    protected val actionHandlerCounts: LinkedHashMap<String, Int> = linkedMapOf()

    // SupervisorJob keeps one failed dispatch coroutine from cancelling the others launched in
    // this scope.
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    private val logHelper: LoggerHolder by lazy { LoggerHolder(logger = logger) }

    init {
      initialStateModifiers.forEach { registerStateModifier(it) }
      initialActionHandlers.forEach { registerActionHandler(it) }
    }

    // Handlers are tried in list order, and the first one that returns true stops the search. Each
    // handler receives dispatch so it can send further actions.
    private suspend fun applyActionHandlers(action: Action): Boolean {
      for (actionHandler in actionHandlers) {
        if (
          actionHandler.handleAction(
            action = action,
            dispatch = this::dispatch,
          )
        ) {
          // Number of registered handlers sharing this handler's class name; the result is not used.
          val sameTypeCount = actionHandlers.count { it.javaClass.simpleName == actionHandler.javaClass.simpleName }
          return true
        }
      }
      return false
    }

    // Each modifier's result replaces the slice under its name in place, so a later modifier in
    // the list sees the new slices written before it. Registered A then B gives the list [B, A],
    // so B runs first.
    private fun applyStateModifiers(action: Action) {
      synchronized(state) {
        for (stateModifier in stateModifiers) {
          @Suppress("UNCHECKED_CAST")
          state[stateModifier.name] = stateModifier.reduce(
            appState = state as Map<String, Any>,
            action = action,
          )
        }
      }
    }

    // Pushes the live state to the subscribers of every tracked view model, then to the global
    // subscribers, all under the lock.
    private fun notifySubscribers() {
      synchronized(state) {
        viewModels.forEach {
          it.subscribers.forEach { sub ->
            sub.update(appState = state)
          }
        }
        subscribers.forEach { sub ->
          sub.update(appState = state)
        }
      }
    }

    public final override fun dispatch(action: Action, onComplete: ((Map<String, Any?>) -> Unit)?, onFailure: ((Throwable) -> Unit)?) {
      var reducersDone = false
      var handlersDone = false
      // The callback runs only when exactly one of the two flags it receives is true.
      val performCallback = { reducersDone: Boolean, handlersDone: Boolean, callback: ((Map<String, Any?>) -> Unit)? ->
        if (reducersDone.xor(handlersDone)) {
          synchronized(state) { callback?.invoke(state) }
        }
      }
      scope.launch {
        try {
          applyStateModifiers(action = action)
        } catch (exception: Exception) {
          // Failure reporting happens on the main scope, and returning skips the completion
          // callback and the subscriber notification.
          MainScope().launch {
            onFailure?.invoke((exception))
            logHelper.onStateModifierError(action, exception)
          }
          return@launch
        }
        MainScope().launch {
          reducersDone = true; performCallback(reducersDone, handlersDone, onComplete)
        }
        notifySubscribers()
      }
      // Handlers run on the IO dispatcher alongside the modifier coroutine, so their relative
      // order is not fixed.
      CoroutineScope(Dispatchers.IO).launch {
        try {
          applyActionHandlers(action = action)
        } catch (exception: Exception) {
          MainScope().launch {
            onFailure?.invoke((exception))
            logHelper.onActionHandlerError(action, exception)
          }
          return@launch
        }
        MainScope().launch {
          handlersDone = true; performCallback(reducersDone, handlersDone, onComplete)
        }
        notifySubscribers()
      }
    }

    // Only the first registration of an identifier inserts the handler, at the front of the list.
    // Later ones only raise the count, so registering it twice leaves one handler with a count of
    // 2.
    public fun registerActionHandler(actionHandler: ActionHandler): String {
      val count = actionHandlerCounts.getOrDefault(
        key = actionHandler.identifier,
        defaultValue = INITIAL_COUNT,
      )
      if (count == 0) {
        actionHandlers.add(0, actionHandler)
      }
      actionHandlerCounts[actionHandler.identifier] = count + 1
      return actionHandler.identifier
    }

    // The identifier is recorded on the fragment's view model so that removeFromStore can lower
    // its count later.
    public fun bindActionHandler(owner: Fragment, actionHandler: ActionHandler) {
      owner.getStoreViewModel().observedKeys.add(registerActionHandler(actionHandler = actionHandler))
    }

    public fun bindStateModifier(owner: ViewModelStoreOwner, stateModifier: StateModifier) {
      owner.getStoreViewModel().keys.add(registerStateModifier(stateModifier))
    }

    public fun registerStateModifier(stateModifier: StateModifier): String {
      val count = stateModifierCounts.getOrDefault(
        key = stateModifier.name,
        defaultValue = INITIAL_COUNT,
      )
      // A first registration also seeds the slice with the modifier's default state.
      if (count == 0) {
        stateModifiers.add(0, stateModifier)
        synchronized(state) { state[stateModifier.name] = stateModifier.defaultState }
      }

      stateModifierCounts[stateModifier.name] = count + 1

      return stateModifier.name
    }

    // ViewModelProvider returns the owner's existing StoreViewModel if there is one. The factory
    // runs only when a new instance is needed, and it wires removeFromStore as that instance's
    // callback.
    private fun ViewModelStoreOwner.getStoreViewModel(): StoreViewModel {
      val viewModel = ViewModelProvider(
        this,
        ViewModelProviderFactory(StoreViewModel::class.java) {
          StoreViewModel(this@AppStore::removeFromStore)
        },
      )[StoreViewModel::class.java]
      viewModels.add(viewModel)
      return viewModel
    }

    // The subscriber starts from the current state, read under the lock. It is stored on the
    // owner's view model and is updated by notifySubscribers from then on.
    public fun <R> subscribe(owner: ViewModelStoreOwner, selector: (Map<String, Any?>) -> R): Pair<String, StateFlow<R>> {
      val viewModel = owner.getStoreViewModel()
      val sub = synchronized(state) {
        Subscriber(
          selector = selector,
          initialState = state,
        )
      }

      @Suppress("UNCHECKED_CAST")
      viewModel.subscribers.add(sub as Subscriber<Any>)

      return sub.key to (sub.stateFlow.asStateFlow() as StateFlow<R>)
    }

    // Same as subscribe, but the subscriber is kept in the store's own list and is not tied to any
    // owner.
    public fun <R> subscribeGlobal(selector: (Map<String, Any?>) -> R): Pair<String, StateFlow<R>> {
      val sub = synchronized(state) {
        Subscriber(
          selector = selector,
          initialState = state,
        )
      }

      subscribers.add(sub)

      return sub.key to sub.stateFlow.asStateFlow()
    }

    // Reverses the view model's registrations. A count of 1 removes the modifier, its state slice
    // and its count entry. A higher count is only lowered, so 3 becomes 2 and the modifier stays.
    private fun removeFromStore(viewModel: StoreViewModel) {
      viewModel.keys.forEach {
        val count = stateModifierCounts.getOrDefault(
          key = it,
          defaultValue = INITIAL_COUNT,
        )

        when {
          count == 0 -> {
            // do nothing
          }
          count == 1 -> {
            stateModifiers.firstOrNull { sm -> sm.name == it }?.let {
              stateModifiers.remove(it)
            }
            synchronized(state) { state.remove(it) }
            stateModifierCounts.remove(it)
          }
          else -> stateModifierCounts[it] = count - 1
        }
      }

      // Handler identifiers follow the same rules, but no state slice is tied to them.
      viewModel.observedKeys.forEach {
        val count = actionHandlerCounts.getOrDefault(
          key = it,
          defaultValue = INITIAL_COUNT,
        )

        when {
          count == 0 -> {
            // do nothing
          }
          count == 1 -> {
            actionHandlers.firstOrNull { ah -> ah.identifier == it }?.let {
              actionHandlers.remove(it)
            }
            actionHandlerCounts.remove(it)
          }
          else -> actionHandlerCounts[it] = count - 1
        }
      }

      viewModels.remove(viewModel)
    }

    public companion object {
      /**
       * Count returned for names that have no entry, meaning not registered.
       */
      public const val INITIAL_COUNT: Int = 0

    }
  }
