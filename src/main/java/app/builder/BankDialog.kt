package app.builder

/**
 * The callback handed to AppConfigBuilder.setCallback; it asks nothing of its implementers.
 */
interface BankDialog
