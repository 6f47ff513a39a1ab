// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (a coroutine's continuation) under an obfuscated name.
package z1;

public interface c_2 extends kotlin.coroutines.Continuation<Object> {
}
