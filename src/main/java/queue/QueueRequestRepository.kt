package queue

/**
 * Repository of the cloud requests queued for a later retry (table QueuedRequestEntity).
 * PMediaMCloudLoginRequest only declares it (resolved lazily from Koin); no member is called yet.
 */
class QueueRequestRepository
