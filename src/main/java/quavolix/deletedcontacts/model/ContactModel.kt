/*
 * Holds one contact's display name, which may be null.
 */
package quavolix.deletedcontacts.model

class ContactModel(val contactName: String?)
