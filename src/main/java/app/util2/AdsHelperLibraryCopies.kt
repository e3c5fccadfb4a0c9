// Library copies that stood in AdsHelper.kt (R8 merged them into the app's helper file): kotlin-reflect
// (DescriptorsJvmAbiUtil, ContextKt, findKotlinClass, LookupTracker), kotlinx-serialization
// (serializerByKTypeImpl, nullable, MapSerializer, String.serializer), kotlinx-coroutines
// (startUndispatchedOrReturn) and kotlinx-coroutines-play-services (Task.await, which AdsHelper.awaitTask
// hands on to), with the preference-delegate factories of the delegate classes that the tree does not
// hold (AppPreferences reads SharedPreferences itself). The libraries are built; this file stays out.
package app.util2

import android.content.SharedPreferences
import android.telephony.TelephonyManager
import annotations.Annotations
import app.util.createTypeSerializer
import app.util.getTypeArgumentSerializers
import binaries.KotlinJvmBinaryClass
import collectionutils.CollectionUtils
import collectionutils.EmptyList
import com.google.android.gms.tasks.Task
import computations.LazyComputation
import continuations.Continuation
import core.Failure
import core.LazyMode
import core.LazyValues
import core.Outcome
import deferred.DeferredComputation
import descriptors.DeclarationDescriptor
import descriptors.ScopeOwner
import fragments.PackageFragment
import functions.Function1
import functions.Function2
import intrinsics.ContinuationInterception
import intrinsics.CoroutineMarker
import java.util.Locale
import java.util.concurrent.CancellationException
import javamodel.TypeParameterListOwner
import jobs.CancellableContinuation
import jobs.CompletedExceptionally
import jobs.JobStates
import lookup.LookupLocation
import lookup.LookupTracker
import metadata.KotlinClassFinder
import modules.SerializerModule
import names.ClassId
import names.Name
import prefs.BooleanPreference
import reflection.TypeModel
import resolution.ResolverContext
import scopes.ScopeCoroutine
import serialization.Serializer
import serialization.SerializerRegistry
import serializers.MapSerializer
import serializers.NullableSerializer
import serializers.StringSerializer
import serializers.TypeClassifierMapper
import settings.IntPreference
import tasks.DirectExecutor
import tasks.TaskCompletionListener
import typeparams.LazyTypeParameterResolver
import versions.JvmMetadataVersion

fun reportNullDescriptorArgument(index: Int) {
    val args = arrayOfNulls<Any>(3)
    if (index != 1 && index != 2) {
        if (index != 3) {
            args[0] = "propertyDescriptor"
        } else {
            args[0] = "memberDescriptor"
        }
    } else {
        args[0] = "companionObject"
    }
    args[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil"
    if (index != 1) {
        if (index != 2) {
            if (index != 3) {
                args[2] = "isPropertyWithBackingFieldInOuterClass"
            } else {
                args[2] = "hasJvmFieldAnnotation"
            }
        } else {
            args[2] = "isMappedIntrinsicCompanionObject"
        }
    } else {
        args[2] = "isClassCompanionObjectWithBackingFieldsInOuter"
    }
    // The spread passes the three array entries to the three %s slots in order: parameter, class,
    // method.
    val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
    throw IllegalArgumentException(message)
}

fun mapSerializer(keySerializer: StringSerializer, valueSerializer: Serializer): MapSerializer {
    return MapSerializer(keySerializer, valueSerializer)
}

/**
 * A task that has already completed is answered at once: its exception is rethrown, a cancelled
 * task becomes a CancellationException, otherwise its result is returned without suspending. A
 * pending task gets a cancellable continuation wrapped around the caller's intercepted
 * continuation; a completion listener on that task carries the outcome to it, and whatever
 * getResult gives is returned to the caller.
 */
fun awaitTask(task: Task<*>, continuation: Continuation): Any? {
    val result: Any?
    if (task.isComplete) {
        val exception = task.exception
        // The exception is checked first, so cancellation is only reported for a task that
        // completed without one.
        if (exception != null) {
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        result = task.result
    } else {
        // Intercepting the continuation means a later resume goes through the caller's dispatcher
        // rather than the thread that completes the task.
        val cancellable = CancellableContinuation(1, ContinuationInterception.intercepted(continuation))
        cancellable.initCancellability()
        // DirectExecutor runs the listener on the thread that completes the task, with no extra
        // hop before the continuation is resumed.
        task.addOnCompleteListener(DirectExecutor, TaskCompletionListener(cancellable))
        result = cancellable.getResult()
    }
    return result
}

/**
 * The preference factories only hand their arguments to the delegate constructors; the argument
 * order differs by type, key first here but default first for intPreference.
 */
fun booleanPreference(key: Function1, preferences: SharedPreferences, defaultValue: Boolean): BooleanPreference {
    return BooleanPreference(key, preferences, defaultValue)
}

/**
 * Builds a child context that keeps this context's components. The default type qualifiers are
 * computed only when first read; a given type parameter owner gets a new
 * LazyTypeParameterResolver, while a null owner reuses this context's resolver unchanged.
 */
fun ResolverContext.childContext(
    containingDeclaration: DeclarationDescriptor,
    typeParameterOwner: TypeParameterListOwner? = null
): ResolverContext {
    val defaultTypeQualifiers = LazyValues.create(LazyMode.NONE, DeferredComputation(7, this, containingDeclaration))
    val components = this.components
    val typeParameterResolver = if (typeParameterOwner != null) {
        LazyTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
    } else {
        this.typeParameterResolver
    }
    return ResolverContext(components, typeParameterResolver, defaultTypeQualifiers)
}

/**
 * With no annotations this returns the same context instance; otherwise a copy with the same
 * components and resolver whose default qualifiers are computed from the added annotations when
 * first read.
 */
fun ResolverContext.withAdditionalAnnotations(additionalAnnotations: Annotations): ResolverContext {
    var context = this
    if (!additionalAnnotations.isEmpty()) {
        val defaultTypeQualifiers = LazyValues.create(LazyMode.NONE, LazyComputation(9, this, additionalAnnotations))
        val components = this.components
        val typeParameterResolver = this.typeParameterResolver
        context = ResolverContext(components, typeParameterResolver, defaultTypeQualifiers)
    }
    return context
}

/**
 * Gives null when the finder has no result for the class id and version, else that result's
 * kotlinClass.
 */
fun KotlinClassFinder.findKotlinClass(classId: ClassId, jvmMetadataVersion: JvmMetadataVersion): KotlinJvmBinaryClass? {
    val result = findKotlinClassResult(classId, jvmMetadataVersion)
    return result?.kotlinClass
}

/**
 * A serializer whose descriptor is already nullable is returned as is, so calling this twice wraps
 * only once.
 */
fun Serializer.asNullable(): Serializer {
    return if (!descriptor.isNullable) NullableSerializer(this) else this
}

fun intPreference(defaultValue: Int, key: Function1, preferences: SharedPreferences): IntPreference {
    return IntPreference(defaultValue, key, preferences)
}

/**
 * The key is always LongPreferenceKey and the default 0.
 */
fun longPreference(preferences: SharedPreferences): LongPreference {
    return LongPreference(preferences, LongPreferenceKey, 0L)
}

fun LookupTracker.recordLookup(from: LookupLocation, scopeOwner: ScopeOwner, name: Name) {
    (scopeOwner as PackageFragment).fqName.asString()
    name.asString()
}

fun String.Companion.serializer(): StringSerializer {
    return StringSerializer
}

/**
 * Looks up a serializer for a type, first in four caches chosen by whether the type has arguments
 * and whether it is nullable, then by building one. With no arguments the module's contextual
 * lookup is used; with arguments, the argument serializers come first, then createTypeSerializer,
 * then a contextual lookup with those serializers. A built serializer is made nullable for a
 * nullable type; null means none was found.
 */
fun SerializerModule.serializerForType(type: TypeModel, failOnMissingTypeArgSerializer: Boolean): Serializer? {
    val rootClass = TypeClassifierMapper.classOf(type)
    val isNullable = type.isMarkedNullable
    val arguments = type.arguments
    val typeArguments = ArrayList<TypeModel>(CollectionUtils.collectionSizeOrDefault(arguments, 10))
    for (argument in arguments) {
        val argumentType = argument.type
        // A star projection has no type, so it is rejected here before any lookup.
        if (argumentType == null) {
            val message = "Star projections in type arguments are not allowed, but had $type"
            throw IllegalArgumentException(message)
        }
        typeArguments.add(argumentType)
    }
    var result: Serializer? = null
    var cachedSerializer: Serializer?
    if (typeArguments.isEmpty()) {
        if (!isNullable) {
            cachedSerializer = SerializerRegistry.serializersCache.get(rootClass)
            if (cachedSerializer == null) {
                cachedSerializer = null
            }
        } else {
            cachedSerializer = SerializerRegistry.nullableSerializersCache.get(rootClass)
        }
    } else {
        // Parametrized caches are keyed by class and argument types, for example List and [String]
        // for List<String>, and hold an outcome rather than a bare serializer.
        val cachedResult: Any? = if (!isNullable) {
            SerializerRegistry.parametrizedSerializersCache.get(rootClass, typeArguments)
        } else {
            SerializerRegistry.nullableParametrizedSerializersCache.get(rootClass, typeArguments)
        }
        // When failOnMissingTypeArgSerializer is set, a cached Failure only counts as a miss and a
        // serializer is built below; otherwise any cached exception ends the lookup with null.
        if (failOnMissingTypeArgSerializer) {
            cachedSerializer = (if (cachedResult is Failure) null else cachedResult) as Serializer?
        } else {
            if (Outcome.exceptionOrNull(cachedResult) != null) {
                return result
            }
            cachedSerializer = cachedResult as Serializer?
        }
    }
    // A cache hit is returned without the asNullable step below, since the nullable caches were
    // already chosen for nullable types.
    if (cachedSerializer != null) {
        return cachedSerializer
    }
    var serializer: Serializer?
    if (typeArguments.isEmpty()) {
        serializer = getContextual(rootClass, EmptyList)
    } else {
        // If any type argument has no serializer, the whole lookup gives null.
        val argumentSerializers = getTypeArgumentSerializers(this, typeArguments, failOnMissingTypeArgSerializer)
            ?: return null
        serializer = createTypeSerializer(rootClass, typeArguments, argumentSerializers)
        if (serializer == null) {
            serializer = getContextual(rootClass, argumentSerializers)
        }
    }
    if (serializer != null) {
        result = if (isNullable) serializer.asNullable() else serializer
    }
    return result
}

/**
 * Runs the block at once on the caller's thread with receiver and coroutine as its continuation; a
 * thrown exception becomes a CompletedExceptionally result. If the block suspended, the suspension
 * marker is returned. Otherwise the coroutine is completed once with the result: a
 * CompletedExceptionally state rethrows its cause, waiting for children still returns the marker,
 * and any other state is unboxed and returned.
 */
fun runUndispatched(coroutine: ScopeCoroutine, receiver: ScopeCoroutine, block: Function2): Any? {
    var result: Any?
    try {
        result = block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
        result = CompletedExceptionally(false, e)
    }
    // The variable starts as the suspension marker and is only replaced once the coroutine has
    // finished completing.
    var state: Any? = CoroutineMarker.COROUTINE_SUSPENDED
    if (result !== state) {
        val completionState = coroutine.makeCompletingOnce(result)
        if (completionState !== JobStates.COMPLETING_WAITING_CHILDREN) {
            if (completionState is CompletedExceptionally) {
                throw completionState.cause
            }
            state = JobStates.unboxState(completionState)
        }
    }
    return state
}
