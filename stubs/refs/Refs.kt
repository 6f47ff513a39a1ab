// Stand-in for kotlin.jvm.internal.Ref.ObjectRef and Ref.IntRef under invented names.
package refs

typealias ObjectRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

typealias IntRef = kotlin.jvm.internal.Ref.IntRef
