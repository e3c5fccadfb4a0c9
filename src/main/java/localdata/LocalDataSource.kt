package localdata

import javax.inject.Inject
import javax.inject.Singleton

/** The app's local data source in the singleton graph; it holds no data of its own yet. */
@Singleton
class LocalDataSource @Inject constructor()
