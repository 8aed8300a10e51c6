package com.miroto.mumulibrary.bus

import android.app.Application
import android.content.IntentFilter
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.miroto.mumulibrary.bus.ipc.receiver.LebIpcReceiver
import com.miroto.mumulibrary.extentions.runOnMainThreadLater

class LiveEventBus private constructor() {
    inner class BusInitializer

    private inner class StickyLiveData<T> : ExternalLiveData<T>() {
        override fun observerActiveLevel(): Lifecycle.State {
            // With observeAtCreated true, lifecycle observers receive events from CREATED instead
            // of only from STARTED.
            return if (observeAtCreated) Lifecycle.State.CREATED else Lifecycle.State.STARTED
        }
    }

    private val channels: MutableList<LiveEventImpl<*>> by lazy { ArrayList<LiveEventImpl<*>>() }
    private var observeAtCreated = true

    init {
        BusInitializer()
        val ipcReceiver = LebIpcReceiver()
        // The application is known once ActivityStackManager.init posts it; from then on the
        // receiver takes values that other processes send to this bus.
        getOrCreate("application_init", Application::class.java).observeForever(Observer { app ->
            ContextCompat.registerReceiver(
                app, ipcReceiver, IntentFilter("intent.action.ACTION_LEB_IPC"), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        })
    }

    /**
     * Exceptions thrown by the wrapped observer are caught and discarded, so they never propagate
     * into LiveData dispatch.
     */
    class ObserverWrapper<T>(private val observer: Observer<T>) : Observer<T> {
        private var skipNextChange = false
        fun setSkipNextChange(skipNextChange: Boolean) {
            this.skipNextChange = skipNextChange
        }

        override fun onChanged(value: T) {
            // One-shot flag: the first change delivered after registration is dropped and the flag
            // resets.
            if (skipNextChange) {
                skipNextChange = false
                return
            }

            runCatching {
                observer.onChanged(value)
            }
        }
    }

    inner class LiveEventImpl<T>(private val key: String, private val clazz: Class<T>) :
        LiveEvent<T> {
        private val liveData: StickyLiveData<T> = StickyLiveData()

        //记录通过 observeForever 或 observe 注册的 Observer 与其包装对象的对应关系
        private val observerMap = HashMap<Observer<*>, ObserverWrapper<T>>()

        override fun observeForever(observer: Observer<T>) {
            runOnMainThreadLater { observeForeverInternal(observer) }
        }

        override fun removeObserver(observer: Observer<T>) {
            runOnMainThreadLater { removeObserverInternal(observer) }
        }

        override fun post(value: T) {
            runOnMainThreadLater { postInternal(value) }
        }

        override fun clear() {
            runOnMainThreadLater { removeAllObservers() }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
            runOnMainThreadLater { observeInternal(owner, observer) }
        }

        @MainThread
        private fun observeForeverInternal(observer: Observer<T>) {
            val wrapper = ObserverWrapper(observer)
            // A version above -1 means a value was already set, so the sticky replay to this new
            // observer is skipped.
            wrapper.setSkipNextChange(liveData.version > -1)
            // Kept so removeObserver can find the wrapper from the caller's own observer.
            observerMap[observer] = wrapper
            liveData.observeForever(wrapper)
        }

        @MainThread
        private fun observeInternal(owner: LifecycleOwner, observer: Observer<T>) {
            /*
            -根据黏性事件定义规则，新的订阅者也应该收到一次值的通告，但是这里新增的Observer方法不应该收到
            -所以需要跳过这次通告（如果数据版本>-1说明有数据曾经入队）
              -*/
            val wrapper = ObserverWrapper(observer)
            wrapper.setSkipNextChange(liveData.version > -1)
            observerMap[observer] = wrapper
            liveData.observe(owner, wrapper)
            // LiveData drops the wrapper when the owner is destroyed, so its entry goes then too.
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) observerMap.remove(observer)
            })
        }

        @MainThread
        private fun postInternal(value: T) {
            // postValue delivers only the latest of several values posted before the main thread
            // dispatches.
            liveData.postValue(value)
        }

        @MainThread
        private fun removeObserverInternal(observer: Observer<T>) {
            // Falls back to the given observer when no wrapper was recorded for it.
            val wrapper: Observer<T> = observerMap.remove(observer) ?: observer
            liveData.removeObserver(wrapper)
            // Once removed, a later getOrCreate for this key builds a fresh channel without the
            // previous value.
            if (!liveData.hasObservers()) {
                //没有观察者时，移除该事件
                synchronized(instance) { instance.channels.remove(this) }
            }
        }

        @MainThread
        private fun removeAllObservers() {
            for (entry: Map.Entry<Observer<*>, Observer<T>> in observerMap.entries) {
                liveData.removeObserver(entry.value)
                if (!liveData.hasObservers()) {
                    //没有观察者时，移除该事件
                    synchronized(instance) { instance.channels.remove(this@LiveEventImpl) }
                }
            }
            observerMap.clear()
        }

        /**
         * Channels are equal by key and class; getOrCreate relies on this to return an existing
         * channel.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) {
                return false
            }

            other as LiveEventImpl<*>
            if (key != other.key) {
                return false
            }
            // A primitive class and its wrapper name one channel (Boolean::class.java and
            // Boolean::class.javaObjectType).
            if (boxed(clazz) != boxed(other.clazz)) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + boxed(clazz).hashCode()
            return result
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun boxed(type: Class<*>): Class<*> = (type as Class<Any>).kotlin.javaObjectType

    fun getEvent(key: String): LiveEvent<Any> {
        return getOrCreate(key, Any::class.java)
    }

    /**
     * Synchronized so concurrent callers cannot add two channels for the same key and type.
     */
    @Synchronized
    fun <T> getOrCreate(key: String, type: Class<T>): LiveEvent<T> {
        // This probe instance becomes the new channel when no equal one exists; the same key with
        // another type gets its own channel.
        val probe = LiveEventImpl(key, type)
        val channel = channels.find { it == probe }

        if (channel == null) {
            channels.add(probe)
            return probe
        } else {
            // Equality includes clazz, so a found channel was created with this same type.
            return channel as LiveEventImpl<T>
        }
    }

    interface LiveEvent<T> {
        /**
         * Add a never expired observer for this event.
         */
        fun observeForever(observer: Observer<T>)

        /**
         * Removes the given observer from the bus.
         */
        fun removeObserver(observer: Observer<T>)

        /**
         * Posts a task to a main thread to emit the given event.
         */
        fun post(value: T)

        /**
         * Clear the LiveEvent from the bus when you don't need it anymore.
         */
        fun clear()

        /**
         * Adds the given observer to the observers list within the lifespan of the given
         * owner. The events are dispatched on the main thread.
         * <p>
         * The observer will only receive events if the owner is in [Lifecycle.State.CREATED]
         * state (active or inactive). If the owner moves to the [Lifecycle.State.DESTROYED]
         * state, the observer will automatically be removed.
         * <p>
         * @param owner    The LifecycleOwner which controls the observer
         * @param observer The observer to add
         */
        fun observe(owner: LifecycleOwner, observer: Observer<T>)
    }

    /**
     * Holder object keeps one process-wide bus, created on first access to instance.
     */
    private object BusHolder {
        internal val bus = LiveEventBus()
    }

    /** Same as [getOrCreate]. */
    fun <T> with(key: String, type: Class<T>): LiveEvent<T> = getOrCreate(key, type)

    companion object {
        private val instance: LiveEventBus
            @JvmName("bus") get() = BusHolder.bus

        @JvmStatic
        fun getInstance(): LiveEventBus = instance

        @JvmStatic
        fun get(): LiveEventBus = instance

        /** The channel of the key for values of type [T]. */
        inline fun <reified T> get(key: String): LiveEvent<T> = getInstance().getOrCreate(key, T::class.java)
    }

}
