/*
 * Pairs a contact with a flag marking it as the main number.
 */
package ru.telvotia.esys.android.user.contact

import profile.model.Contact

class ContactItem(val contact: Contact, val isMain: Boolean)
