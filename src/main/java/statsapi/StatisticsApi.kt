package statsapi

import network.api.ApiClient

/** The client the statistics calls go through. */
class StatisticsApi(val api: ApiClient)
