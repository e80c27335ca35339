package model

import app.model.NotificationType

/** Whether pushes of one type are sent to the user. */
data class NotificationSetting(val notificationType: NotificationType, val isActive: Boolean)
