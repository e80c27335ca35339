package model

import app.phone.PhoneNumber

/** A topic the user can write to the developers about. */
data class FeedbackTopic(val id: Long, val title: String)

/** A message to the developers, with the user's id and phone. */
data class FeedbackRequest(val topic: FeedbackTopic, val email: String, val message: String, val userId: Long, val phone: PhoneNumber?)
