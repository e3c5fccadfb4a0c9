/*
 * Forwards callbacks from twelve interfaces to one wrapped target object, with an integer kind
 * choosing the branch when one interface serves several target types. Most methods cast target to
 * the type their branch expects and then either call a static helper on it or do the work inline.
 * The heaviest branches are the event-store housekeeping in execute, which runs each group of SQL
 * steps inside one transaction, and the index backfill in get. The backfill walks collection
 * groups from the index queue, loads documents and overlays, rewrites index entries and advances
 * each index's stored offset. A target of the wrong type for the chosen kind fails at the cast.
 */
package app.dispatch3

import accessibility.CommandArguments
import accessibility.ViewCommand
import activityresult.ResultCallback
import app.ads.holder.RewardedInterstitialAdHolder
import app.ads.holder.RewardedVideoAdHolder
import auth.AuthCredentialsProvider
import auth.User
import common.SharedDelegate
import compat.ContentInfoBuilderApi31
import core.ComponentProvider
import core.DatabaseInfo
import core.EntryComparator
import core.FirestoreClient
import guard.CriticalSection
import inject.ProviderCallback
import inject.ValueProvider
import inputcontent.InputContentInfoImpl
import inputmethod.InputContentInfo
import listeners.SuccessListenerAdapter
import local.EncodedPath
import local.IndexBackfiller
import local.OverlayRowProcessor
import local.OverlayedDocument
import local.RowMapper
import local.SQLiteIndexManager
import local.SQLitePersistence
import mapping.CursorMapper
import metrics.ClientMetrics
import metrics.ClientMetricsBuilder
import metrics.DropReason
import model.DefaultFieldIndex
import model.DocumentKey
import model.DocumentMaps
import model.FieldIndex
import model.IndexOffset
import model.IndexState
import model.MutableDocument
import model.Offsets
import model.ResourcePath
import mutation.Overlay
import mutation.PatchMutation
import observers.LifecycleObserverAdapter
import persistence.SQLiteEventStore
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.PhraseResources
import app.resources.ViewIds
import rewards.SoundPagerFragment as RewardsSoundPagerFragment
import runtime.TransportContext
import scheduling.Uploader
import scheduling.WorkInitializer
import scheduling.WorkScheduler
import sounds.SoundPagerFragment
import app.storage.sqlite.SQLiteSchema
import supply.ValueSupplier
import app.update.InAppUpdate
import app.update.InstallStateHandler
import util.AsyncQueue
import util.Assert
import util.BackgroundQueue
import util.Logger
import util.Transform
import util.Util

import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.e0_2
import androidx.lifecycle.H_2
import androidx.lifecycle.y_2

import com.applovin.impl.tl
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.firestore.FirebaseFirestore

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch

/** Routes each interface callback to the wrapped [target]; [kind] selects which behaviour applies. */
class DispatchAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
	ProviderCallback, Transform, TabLayoutMediator.TabConfigurationStrategy, CriticalSection, ResultCallback, com.applovin.impl.sdk.c_2.b_2, ViewCommand, CanvasCompat.CanvasOperation,
	Continuation<Any?, Any?>, H_2, ValueSupplier, OnUserEarnedRewardListener {
	/**
	 * Hands the event and the target to the static helper d.
	 */
	override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
		com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2, event)
	}

	/**
	 * Kind 0 builds a Firestore client from the instance's fields plus the AsyncQueue passed as
	 * input; every other kind hands off to a static helper on the target.
	 */
	override fun apply(input: Any?): Any? {
		when (kind) {
			0 -> {
				val _firebaseFirestore = target as FirebaseFirestore
				val _settings = input as AsyncQueue
				// Locks on the instance's h field so its fields are read together while the client
				// is assembled; the client is returned from inside the lock.
				synchronized(_firebaseFirestore.h) {
					val firestore = _firebaseFirestore
					val databaseInfo = DatabaseInfo(firestore.c, firestore.d)
					return FirestoreClient(firestore.b, databaseInfo, firestore.e, firestore.f, _settings, firestore.i, firestore.a.apply(firestore.g) as ComponentProvider)
				}
			}
			else -> return com.applovin.impl.sdk.ad.b_2.V(target as com.applovin.impl.sdk.ad.d_2, input as tl)
		}
	}

	/**
	 * Packages an IME-supplied content item into a view content payload and hands it to the
	 * wrapped edit text.
	 */
	fun commitContent(inputConnection: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
		var opts = opts
		// Permission is requested only on API 25 and later, and only when bit 1 of flags is set;
		// for example, flags 3 enters this branch and flags 2 skips it.
		if (Build.VERSION.SDK_INT >= 25 && flags and 1 != 0) {
			try {
				(inputConnection.impl as InputContentInfoImpl).requestPermission()
			} catch (e: Exception) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
				// A failed permission request ends the commit with false before any payload is
				// built.
				return false
			}
			val contentInfo = (inputConnection.impl as InputContentInfoImpl).getInputContentInfo() as Parcelable
			// Copies opts into a new Bundle, so adding the content info leaves the caller's bundle
			// unchanged.
			val extras = if (opts == null) Bundle() else Bundle(opts)
			extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
			opts = extras
		}
		val viewContentInfo = inputConnection.impl as InputContentInfoImpl
		val clipData = ClipData(viewContentInfo.getDescription(), ClipData.Item(viewContentInfo.getContentUri()))
		// API 31 and later use the dedicated builder; older levels fill the fallback object's
		// fields directly with the same clip and the same value 2.
		val vContentInfo: androidx.core.view.d_2 = if (Build.VERSION.SDK_INT >= 31) {
			ContentInfoBuilderApi31(clipData, 2)
		} else {
			val e = androidx.core.view.e_2()
			e.c = clipData
			e.d = 2
			e
		}
		vContentInfo.d(viewContentInfo.getLinkUri())
		vContentInfo.setExtras(opts)
		// Returns true only when the call on the edit text returns null.
		return e0_2.j((target as AppCompatEditText), vContentInfo.build()) == null
	}

	override fun onComplete(provider: ValueProvider) {
		val targetModelInfo = target as AuthCredentialsProvider
		synchronized(targetModelInfo) {
			if (provider.get() != null) {
				throw ClassCastException()
			}
			synchronized(targetModelInfo) {
				val taskCompletionSource = targetModelInfo.changeListener
				if (taskCompletionSource != null) {
					synchronized(targetModelInfo) {}
					taskCompletionSource.onValue(User.UNAUTHENTICATED)
				}
			}
			throw NullPointerException()
		}
	}

	/**
	 * Each kind runs its database work inside one transaction. setTransactionSuccessful is reached
	 * only when every statement succeeded, and the finally block always ends the transaction, so
	 * an exception rolls the work back.
	 */
	override fun execute(): Any? {
		val targetObject = target
		when (kind) {
			7 -> {
				val u2 = (targetObject as Uploader).eventStore as SQLiteEventStore
				val sqLiteDatabase2 = u2.getDb()
				sqLiteDatabase2.beginTransaction()
				try {
					// Clears the dropped-event counters and stamps the upload time in the same
					// transaction, so either both changes commit or neither does.
					sqLiteDatabase2.compileStatement("DELETE FROM log_event_dropped").execute()
					sqLiteDatabase2.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + u2.clock.time()).execute()
					sqLiteDatabase2.setTransactionSuccessful()
					return null
				} finally {
					sqLiteDatabase2.endTransaction()
				}
			}
			8 -> {
				val eventStore = (targetObject as SQLiteEventStore)
				val unusedDefault = ClientMetrics.defaultValue
				// The map and builder are passed to the row mapper along with the cursor, and the
				// mapper's result is taken as the ClientMetrics value.
				val builder = ClientMetricsBuilder()
				val map = HashMap<Any?, Any?>()
				val database = eventStore.getDb()
				database.beginTransaction()
				val metrics = try {
					val loaded = SQLiteEventStore.tryWithCursor(
						database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOfNulls<String>(0)),
						RowMapper(eventStore, map, builder, 3)
					) as ClientMetrics
					database.setTransactionSuccessful()
					loaded
				} finally {
					database.endTransaction()
				}
				return metrics
			}
			9 -> {
				val eventStore = targetObject as SQLiteEventStore
				// Events older than now minus the cleanup age expire. For example, a clock of
				// 1,000,000 ms and an age of 600,000 ms give a cutoff of 400,000, so every
				// timestamp below 400,000 is removed.
				val maxAge = eventStore.clock.time() - eventStore.config.eventCleanUpAge()
				val database = eventStore.getDb()
				database.beginTransaction()
				val deleted: Int
				try {
					val selectionArgs = arrayOfNulls<String>(1)
					selectionArgs[0] = maxAge.toString()
					// Counts the expiring events per transport before deleting them, so each
					// transport's loss is recorded as a MESSAGE_TOO_OLD drop.
					val groupingCursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs)
					try {
						while (groupingCursor.moveToNext()) {
							val cnt = groupingCursor.getInt(0)
							val name = groupingCursor.getString(1)
							eventStore.recordLogEventDropped(cnt, DropReason.MESSAGE_TOO_OLD, name)
						}
					} finally {
						groupingCursor.close()
					}
					// Reuses the cutoff argument from the count, so the rows deleted match the
					// rows just counted in this transaction; the deletion count is returned.
					deleted = database.delete("events", "timestamp_ms < ?", selectionArgs)
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
				}
				return deleted
			}
			else -> {
				val initializer = targetObject as WorkInitializer
				val eventStore = initializer.store as SQLiteEventStore
				val sqLiteDatabase = eventStore.getDb()
				sqLiteDatabase.beginTransaction()
				val contexts = try {
					// Loads each transport context that has at least one stored event; distinct
					// keeps one row per context even when it has many events.
					val loaded = SQLiteEventStore.tryWithCursor(
						sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOfNulls<String>(0)),
						CursorMapper(8)
					) as List<*>
					sqLiteDatabase.setTransactionSuccessful()
					loaded
				} finally {
					sqLiteDatabase.endTransaction()
				}
				// Scheduling starts only after the transaction has ended, so no work is queued
				// while the transaction is still open.
				for (next in contexts as List<TransportContext>) {
					(initializer.scheduler as WorkScheduler).schedule(next, 1, false)
				}
				return null
			}
		}
	}

	/**
	 * Backfills index entries for up to maxDocumentsToProcess documents, taking collection groups
	 * in queue order, and returns how many documents were processed.
	 */
	override fun get(): Any? {
		val _queueTarget = target as IndexBackfiller
		val _queue_Range = _queueTarget.indexManagerSupplier
		val indexManager = _queue_Range.localStore.indexManager
		val visitedCollectionGroups = HashSet<String>()
		val maxDocuments = _queueTarget.maxDocumentsToProcess
		var remainingTargetBase = maxDocuments
		// The loop stops when the budget is used up, when the queue head has no collection group,
		// or when that group was already handled in this call.
		while (true) {
			if (remainingTargetBase > 0) {
				Assert.hardAssert(indexManager.started, "IndexManager not started")
				val nextIndex = indexManager.nextIndexQueue.peek() as FieldIndex?
				val nextCollectionGroup = nextIndex?.collectionGroup()
				if (nextCollectionGroup != null && !visitedCollectionGroups.contains(nextCollectionGroup)) {
					Logger.log(1, "IndexBackfiller", "Processing collection: %s", nextCollectionGroup)
					val collectionIndexManager = _queue_Range.localStore.indexManager
					val localDocuments = _queueTarget.localDocumentsSupplier.localStore.localDocuments
					val collectionIndices = collectionIndexManager.getFieldIndexes(nextCollectionGroup)
					// getMinOffset needs at least one index, so an empty index list fails this
					// hard assert first.
					Assert.hardAssert(collectionIndices.isEmpty().not(), "minOffset was called for collection without indexes")
					val minIndexOffset = SQLiteIndexManager.getMinOffset(collectionIndices)
					val indexBackfillerHelper = localDocuments.first as SharedDelegate
					val sqLiteCollectionIndex = indexBackfillerHelper.second as SQLiteIndexManager
					Assert.hardAssert(sqLiteCollectionIndex.started, "IndexManager not started")
					val groupParents = ArrayList<Any?>()
					// Collects every parent path under which this collection id appears, so the
					// group is read from each of its locations.
					val parentsQuery = sqLiteCollectionIndex.db.query("SELECT parent FROM collection_parents WHERE collection_id = ?")
					parentsQuery.bind(nextCollectionGroup)
					parentsQuery.startQuery().use { parentsCursor ->
						while (parentsCursor.moveToNext()) {
							groupParents.add(EncodedPath.decode(parentsCursor.getString(0)))
						}
					}
					// Each parent joined with the group name gives one full collection path to
					// read.
					val targetQueries = ArrayList<Any?>(groupParents.size)
					for (groupParent in groupParents) {
						targetQueries.add((groupParent as ResourcePath).append(nextCollectionGroup) as ResourcePath)
					}
					var receivedDocumentsByGroup: MutableMap<Any?, Any?>
					// No paths give an empty map. Up to 99 paths are read in one call, since 99 ×
					// 9 = 891 is below 900, while 100 or more paths are read 100 at a time.
					if (targetQueries.isEmpty()) {
						receivedDocumentsByGroup = Collections.emptyMap()
					} else if (targetQueries.size * 9 < 900) {
						receivedDocumentsByGroup = indexBackfillerHelper.getAll(targetQueries, minIndexOffset, remainingTargetBase, null, null)
					} else {
						var results = HashMap<Any?, Any?>()
						var index = 0
						while (index < targetQueries.size) {
							val size = targetQueries.size
							val end = index + 100
							results.putAll(indexBackfillerHelper.getAll(targetQueries.subList(index, Math.min(size, end)), minIndexOffset, remainingTargetBase, null, null))
							index = end
						}
						receivedDocumentsByGroup = results
						val keyComparator = Offsets.documentComparator
						val unusedMarker = Util.marker
						// Each chunk is passed the full remaining budget, so the merged map can be
						// larger than the budget. In that case it is sorted with the document
						// comparator and only the first remainingTargetBase entries are kept.
						if (results.size > remainingTargetBase) {
							val entries = ArrayList(results.entries)
							Collections.sort(entries, EntryComparator(keyComparator, 2))
							results = HashMap()
							receivedDocumentsByGroup = results
							for (j in 0 until remainingTargetBase) {
								results[entries[j].key] = entries[j].value
							}
						}
					}
					val receivedOverlays: HashMap<Any?, Any?>
					// Overlays are read only while the documents leave room in the budget; for
					// example, a budget of 40 with 25 documents asks for at most 15 overlay rows.
					if (remainingTargetBase - receivedDocumentsByGroup.size > 0) {
						val os = arrayOfNulls<Any>(4)
						val largestBatchId = minIndexOffset.largestBatchId
						val count = remainingTargetBase - receivedDocumentsByGroup.size
						val overlayCache = localDocuments.second as SharedDelegate
						receivedOverlays = HashMap()
						// One-element arrays give the row processor slots it can write into; the
						// follow-up query reads them back as the position to continue from.
						val collectionPath = arrayOfNulls<String>(1)
						val documentId = arrayOfNulls<String>(1)
						val batchId = IntArray(1)
						val backgroundQueue = BackgroundQueue()
						val persistence = overlayCache.first as SQLitePersistence
						// Rows are ordered by batch id, then path, then document id, so the LIMIT
						// can cut a batch partway through.
						val overlaysQuery = persistence.query("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?")
						os[0] = overlayCache.second as String
						os[1] = nextCollectionGroup
						os[2] = largestBatchId
						os[3] = count
						overlaysQuery.bind(*os)
						overlaysQuery.forEach(OverlayRowProcessor(overlayCache, batchId, collectionPath, documentId, backgroundQueue, receivedOverlays))
						// The page ended inside a batch: load the rest of that batch as well.
						if (collectionPath[0] != null) {
							// Picks up rows of the same batch that sort after the last path and
							// document id already read.
							val remainingQuery = persistence.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?")
							val os1 = arrayOfNulls<Any>(6)
							val lastPath = collectionPath[0]
							val lastDocumentId = documentId[0]
							val lastBatchId = batchId[0]
							os1[0] = overlayCache.second as String
							os1[1] = nextCollectionGroup
							os1[2] = lastPath
							os1[3] = lastPath
							os1[4] = lastDocumentId
							os1[5] = lastBatchId
							remainingQuery.bind(*os1)
							remainingQuery.startQuery().use { overlayCursor ->
								while (overlayCursor.moveToNext()) {
									overlayCache.processOverlayRow(backgroundQueue, receivedOverlays, overlayCursor)
								}
							}
							backgroundQueue.drain()
						}
					} else {
						receivedOverlays = HashMap()
					}
					// Starts at -1 and keeps the largest batch id among the loaded overlays; with
					// no overlays it stays -1, and the old batch id wins in the max below.
					var newestUpdateTime = -1
					for (overlay in receivedOverlays.values as Collection<Overlay>) {
						// Adds documents that an overlay touches but the read did not return. A
						// patch needs the stored document as its base, while any other mutation
						// starts from an empty document.
						if (!receivedDocumentsByGroup.containsKey(overlay.getMutation().key)) {
							val documentKey = overlay.getMutation().key
							val overlayMutation = overlay.getMutation().key
							receivedDocumentsByGroup[documentKey] = if (overlay.getMutation() is PatchMutation) {
								(localDocuments.first as SharedDelegate).getDocument(overlayMutation)
							} else {
								MutableDocument.empty(overlayMutation)
							}
						}
						newestUpdateTime = Math.max(newestUpdateTime, overlay.getLargestBatchId())
					}
					localDocuments.populateOverlays(receivedOverlays, receivedDocumentsByGroup.keys)
					// Applies the overlays to the base documents; the resulting documents are what
					// gets indexed.
					val views = localDocuments.computeViews(receivedDocumentsByGroup, receivedOverlays, Collections.emptySet<Any?>())
					var documents = DocumentMaps.emptyMap
					for (entry in views.entries) {
						documents = documents.insert(entry.key as DocumentKey, (entry.value as OverlayedDocument).document)
					}
					collectionIndexManager.updateIndexEntries(documents)
					var newMinIndexOffset = minIndexOffset
					val iterator2 = documents.iterator()
					while (iterator2.hasNext()) {
						val replaceSequenceNumber = Offsets.fromDocument((iterator2.next() as Map.Entry<*, *>).value as MutableDocument)
						// Tracks the greatest offset among the processed documents; because it
						// starts from the old offset and is replaced only by a greater one, it
						// never moves backwards.
						if (replaceSequenceNumber.compareTo(newMinIndexOffset) > 0) {
							newMinIndexOffset = replaceSequenceNumber
						}
					}
					// Keeps the read time and key of that greatest offset, paired with the larger
					// of the newest overlay batch id and the old one; for example, an old batch 7
					// and a newest overlay of 12 store 12.
					val updatedOffset = IndexOffset(newMinIndexOffset.readTime, newMinIndexOffset.documentKey, Math.max(newestUpdateTime, minIndexOffset.largestBatchId))
					Logger.log(1, "IndexBackfiller", "Updating offset: %s", updatedOffset)
					Assert.hardAssert(collectionIndexManager.started, "IndexManager not started")
					// The sequence number is raised once per group, and every index of the group
					// is stored with that same number.
					collectionIndexManager.sequenceNumber++
					val iterator3 = collectionIndexManager.getFieldIndexes(nextCollectionGroup).iterator()
					while (iterator3.hasNext()) {
						val nextFieldIndex = iterator3.next() as FieldIndex
						val indexId = nextFieldIndex.indexId()
						val searchableValues = nextFieldIndex.collectionGroup()
						val orderedByValues = nextFieldIndex.segments()
						val updatedIndex = DefaultFieldIndex(indexId, searchableValues, orderedByValues, IndexState(collectionIndexManager.sequenceNumber, updatedOffset))
						// Writes the new state into index_state, then hands the same state to
						// updateFieldIndex.
						collectionIndexManager.db.execute("REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)", nextFieldIndex.indexId(), collectionIndexManager.uid, collectionIndexManager.sequenceNumber, updatedOffset.readTime.timestamp.seconds, updatedOffset.readTime.timestamp.nanoseconds, EncodedPath.encode(updatedOffset.documentKey.path), updatedOffset.largestBatchId)
						collectionIndexManager.updateFieldIndex(updatedIndex)
					}
					// The budget drops by the number of documents indexed, and the group is marked
					// so a second appearance at the queue head ends the loop.
					remainingTargetBase -= documents.size()
					visitedCollectionGroups.add(nextCollectionGroup)
					continue
				}
			}
			// Returns the budget minus what remains; for example, a budget of 50 with 20 left
			// returns 30.
			return maxDocuments - remainingTargetBase
		}
	}

	/**
	 * Both fragment types get the same custom tab view: position 0 shows the dog title and icon,
	 * and every other position shows the cat ones.
	 */
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		when (kind) {
			5 -> {
				val soundPagerFragment = (target as SoundPagerFragment)
				val inflate = LayoutInflater.from(soundPagerFragment.requireContext()).inflate(LayoutIds.item_tab_sound, null)
				tab.setCustomView(inflate)
				val tabTitle = inflate.findViewById<MaterialTextView>(ViewIds.tv_tab_sound)
				val tabIcon = inflate.findViewById<AppCompatImageView>(ViewIds.iv_tab_sound)
				tabTitle.setText(if (position == 0) soundPagerFragment.getString(PhraseResources.all_dog) else soundPagerFragment.getString(PhraseResources.all_cat))
				tabIcon.setImageResource(if (position == 0) DrawableIds.ic_translate_dog_selector else DrawableIds.ic_translate_cat_selector)
			}
			else -> {
				val rewardsSoundPagerFragment = (target as RewardsSoundPagerFragment)
				val inflate = LayoutInflater.from(rewardsSoundPagerFragment.requireContext()).inflate(LayoutIds.item_tab_sound, null)
				tab.setCustomView(inflate)
				val tabTitle = inflate.findViewById<MaterialTextView>(ViewIds.tv_tab_sound)
				val tabIcon = inflate.findViewById<AppCompatImageView>(ViewIds.iv_tab_sound)
				tabTitle.setText(if (position == 0) rewardsSoundPagerFragment.getString(PhraseResources.all_dog) else rewardsSoundPagerFragment.getString(PhraseResources.all_cat))
				tabIcon.setImageResource(if (position == 0) DrawableIds.ic_translate_dog_selector else DrawableIds.ic_translate_cat_selector)
			}
		}
	}

	/**
	 * Kind 24 records the reward on the rewarded-video holder, and every other kind records it on
	 * the rewarded-interstitial holder; each stores the flag and the item's amount.
	 */
	override fun onUserEarnedReward(rewardItem: RewardItem) {
		when (kind) {
			24 -> {
				val adHolder = (target as RewardedVideoAdHolder)
				adHolder.rewardEarned = true
				adHolder.rewardAmount = rewardItem.getAmount()
			}
			else -> {
				val adHolder = (target as RewardedInterstitialAdHolder)
				adHolder.rewardEarned = true
				adHolder.rewardAmount = rewardItem.getAmount()
			}
		}
	}

	override fun perform(view: View, event: CommandArguments): Boolean {
		// Forwards the command and view to the drag handle's static helper and returns its answer.
		return BottomSheetDragHandleView.c((target as BottomSheetDragHandleView), view, event)
	}

	/**
	 * Kind 16 draws through the masked frame layout's helper, and every other kind draws through
	 * the navigation view's helper.
	 */
	override fun run(canvas: Canvas) {
		when (kind) {
			16 -> {
				MaskableFrameLayout.b((target as MaskableFrameLayout), canvas)
			}
			else -> {
				NavigationView.a((target as NavigationView), canvas)
			}
		}
	}

	/**
	 * Kinds 18 and 19 each pass the task to their own static helper; any other kind treats target
	 * as a SuccessContinuation.
	 */
	override fun then(task: Task<Any?>): Any? {
		return when (kind) {
			18 -> SessionReportingCoordinator.b((target as SessionReportingCoordinator), task)
			19 -> Utils.a((target as CountDownLatch), task)
			else -> CrashlyticsWorker.e((target as SuccessContinuation<*, *>), task)
		}
	}

	/**
	 * Registers an observer on the owner's lifecycle, and a null owner or lifecycle skips
	 * registration through the safe calls. Kind 21 wraps the schema target with observer kind 0,
	 * and other kinds wrap the delegate with kind 2.
	 */
	override fun a(value: Any?) {
		val owner = value as y_2?
		when (kind) {
			21 -> {
				val schema = target as SQLiteSchema
				owner?.lifecycle?.a(LifecycleObserverAdapter(schema, 0))
			}
			else -> {
				val delegate = target as SharedDelegate
				owner?.lifecycle?.a(LifecycleObserverAdapter(delegate, 2))
			}
		}
	}

	override fun onResult(result: Any?) {
		val activityResult = result as ActivityResult
		val inAppUpdate = target as InAppUpdate
		// Only a result whose b field is not -1 re-requests the update info and attaches an
		// install-state handler for when that request succeeds.
		if (activityResult.b != -1) {
			(inAppUpdate.updateInfoLazy.value as Task<*>).addOnSuccessListener(SuccessListenerAdapter(InstallStateHandler(inAppUpdate, 0), 2))
		}
	}
}
