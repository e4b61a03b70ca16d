/*
 * An embeddings repository type that declares no members to implement.
 */
package dev.bradarex.ai_client.apis.embeddings

interface EmbeddingsRepository
