/*
 * Mutable holder that pairs an id, description and creation time with a Stats object. Each value
 * is nullable and stays unset until its setter is called, and the class has only the implicit
 * no-argument constructor.
 */
package app.dorneno.tracker.domain.model;

public final class Chart {
   private Long createTime;
   private String desc;
   private String id;
   private Stats stats;

   public final Long getCreateTime() {
      return this.createTime;
   }

   public final String getDesc() {
      return this.desc;
   }

   public final String getId() {
      return this.id;
   }

   public final Stats getStats() {
      return this.stats;
   }

   public final void setCreateTime(Long createTime) {
      this.createTime = createTime;
   }

   public final void setDesc(String desc) {
      this.desc = desc;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setStats(Stats stats) {
      this.stats = stats;
   }
}
