/*
 * Stand-in for the Facebook SDK's share result.
 */
package com.facebook.share;

public interface Sharer {
    /**
     * Has no getPostId, unlike the Facebook SDK's Sharer.Result.
     */
    class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        @Override
        public String toString() {
            return "Result{postId=" + postId + "}";
        }
    }
}
