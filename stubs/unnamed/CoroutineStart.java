// Stand-in for kotlinx.coroutines.CoroutineStart: how startCoroutine begins a coroutine.
package unnamed;

public enum CoroutineStart {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
